/*
 * Runs the alarm wake-up work and schedules the alarm that triggers it. Each start command queues
 * one task on LongevityManager.executorService. That task calls LongevityWakeUpManager.startAlarm
 * and wakeUp, then releases the receiver's wake lock and removes its start id. When no ids remain,
 * the service stops itself. startIds and lastStartId are shared between the main thread and
 * executor threads, guarded by lock.
 */
package com.didi.longevity.ability.wakeup.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import com.didi.longevity.ability.LongevityManager
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.wakeup.LongevityWakeUpManager
import com.didi.longevity.ability.wakeup.WakeLockUtils

internal class LongevityAlarmService : Service() {

    /**
     * Holds the start ids whose task has not finished; it is null before onCreate and after
     * onDestroy, which turns late removals into no-ops.
     */
    @Volatile
    private var startIds: MutableSet<Int>? = null

    @Volatile
    private var lastStartId: Int = 0

    private val lock = Object()

    override fun onCreate() {
        super.onCreate()
        LongevityLogger.debug("LongevityAlarmServiceTAG", "onCreate")
        startIds = HashSet()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LongevityLogger.debug("LongevityAlarmServiceTAG", "onStartCommand")
        // The id is recorded before the task is queued, so removeStartId cannot find an empty set
        // and stop the service while this task is still pending.
        synchronized(lock) {
            startIds?.add(startId)
            lastStartId = startId
        }

        LongevityManager.executorService.execute {
            try {
                LongevityWakeUpManager.startAlarm(this)
                LongevityWakeUpManager.wakeUp("com.didi.longevity.wakeup.ALARM")
            } finally {
                WakeLockUtils.completeWakefulIntent(intent)
                removeStartId(startId)
            }
        }

        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        LongevityLogger.debug("LongevityAlarmServiceTAG", "onDestroy")
        synchronized(lock) {
            startIds = null
            lastStartId = 0
        }
    }

    private fun removeStartId(startId: Int) {
        synchronized(lock) {
            val startIds = startIds
            if (startIds != null) {
                startIds.remove(startId)
                if (startIds.isEmpty()) {
                    // stopSelfResult stops only if the given id is the latest start received, so a
                    // start delivered but not yet recorded keeps the service alive.
                    stopSelfResult(lastStartId)
                }
            }
        }
    }

    companion object {

        fun createIntent(context: Context?): Intent {
            return Intent(context, LongevityAlarmService::class.java)
        }

        fun startAlarm(context: Context) {
            try {
                LongevityLogger.debug("LongevityWakeUpManagerTAG", "startAlarm")
                val pendingIntent = getPendingIntent(context)
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Sets a one-shot wakeup alarm 120000 ms (2 minutes) ahead on the elapsed clock,
                // which ignores wall-clock changes. From API 23 it may fire in Doze, from API 19
                // it is exact, and older versions fall back to set.
                val triggerAtMillis = SystemClock.elapsedRealtime() + 120000L
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        triggerAtMillis,
                        pendingIntent
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        triggerAtMillis,
                        pendingIntent
                    )
                } else {
                    alarmManager.set(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        triggerAtMillis,
                        pendingIntent
                    )
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                LongevityLogger.error("LongevityWakeUpManagerTAG", "startAlarm e: ${t.message}")
            }
        }

        private fun getPendingIntent(context: Context): PendingIntent {
            // The fixed request code 100 with FLAG_UPDATE_CURRENT yields the same PendingIntent on
            // every call, so a new alarm replaces the pending one instead of adding another.
            return PendingIntent.getBroadcast(
                context,
                100,
                Intent(context, LongevityAlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

    }

}
