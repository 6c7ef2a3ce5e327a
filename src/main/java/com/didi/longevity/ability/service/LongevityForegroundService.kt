/*
 * Keeps a service in the foreground with a high-priority notification and forwards each start
 * intent to a static callback on the base class's worker thread. start and stop in the companion
 * start or stop it from any Context and only log failures. onCreate prepares the channel and
 * notification and enters the foreground, and every later start command enters it again. Because
 * shouldStopSelf returns false, the service ends only through stop or the system.
 */
package com.didi.longevity.ability.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.didi.longevity.ability.log.LongevityLogger

/**
 *  SDK 26+ 前台服务： startForegroundService
 *
 */
class LongevityForegroundService : LongevityBaseService("ForegroundService") {

    private var notification: Notification? = null

    companion object {
        const val TAG = "ForegroundServiceTAG"

        /**
         * Shared by all instances and read on the worker thread; while it is null, handled intents
         * are dropped.
         */
        var callback: IntentCallback? = null

        fun start(context: Context) {
            try {
                LongevityLogger.debug(TAG, "start")
                // ContextCompat calls startForegroundService on API 26+ and startService below
                // that; any thrown error is only logged, so callers are never told that the start
                // failed.
                ContextCompat.startForegroundService(context, Intent(context, LongevityForegroundService::class.java))
            } catch (t: Throwable) {
                LongevityLogger.debug(TAG, "start error: ${t.message}")
            }
        }

        fun stop(context:Context) {
            try {
                LongevityLogger.debug(TAG, "stop")
                context.stopService(Intent(context, LongevityForegroundService::class.java))
            } catch (t: Throwable) {
                LongevityLogger.debug(TAG, "stop error: ${t.message}")
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        val channelId = "ForegroundService"
        val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // Notification channels exist only from API 26; the channel is created once and then
        // reused, with its id doubling as its visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            val notificationChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        var launchIntent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        var pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, 0)

        notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(if (applicationInfo.icon != 0) applicationInfo.icon else android.R.drawable.sym_def_app_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setTicker("TODO Ticker")
            .setContentTitle("TODO content title")
            .setContentText("TODO content text")
            .build()
        // Called in onCreate so the service is already in the foreground before its first start
        // command, as required after startForegroundService.
        startForeground2()

        LongevityLogger.debug(TAG, "onCreate startForeground")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Repeated on each start command; reusing notification id 1 updates the same single
        // notification instead of posting a new one.
        startForeground2()
        LongevityLogger.debug(TAG, "onStartCommand startForeground")
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startForeground2() {
        startForeground(1, notification)
    }

    override fun handleIntent(intent: Intent) {
        LongevityLogger.debug(TAG, "onHandleIntent")
        // Copying the callback to a local means a concurrent reset to null cannot happen between
        // the null check and the call.
        var call = callback
        if (call != null) {
            call.handleIntent(intent)
        }
    }

    override fun shouldStopSelf(): Boolean {
        return false
    }


}
