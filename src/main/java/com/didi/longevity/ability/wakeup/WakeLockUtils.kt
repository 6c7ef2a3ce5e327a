/*
 * Keeps the CPU awake during background work with partial wake locks. acquireWakeLock and
 * releaseWakeLock serve callers that hold a lock themselves. startWakefulService and
 * completeWakefulIntent work as a pair: the first tags a service intent with a numeric id, starts
 * the service and stores a timed lock under that id. The second reads the id back from the intent
 * when the service's work ends, then releases and drops that lock. Both wakeLocks and the id
 * counter are guarded by synchronizing on wakeLocks.
 */
package com.didi.longevity.ability.wakeup

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.util.SparseArray
import com.didi.longevity.ability.hasWakeLockPermission
import com.didi.longevity.ability.log.LongevityLogger
import java.util.concurrent.TimeUnit

internal object WakeLockUtils {

    /**
     * Takes an untimed lock that the caller must later pass to releaseWakeLock; any failure is
     * logged and yields null.
     */
    @SuppressLint("InvalidWakeLockTag")
    fun acquireWakeLock(context: Context?): PowerManager.WakeLock? {
        return try {
            val powerManager = context?.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakeLockUtilsTAG").also {
                it.acquire()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error("WakeLockUtilsTAG", "acquireWakeLock e: ${t.message}")
            null
        }
    }

    fun releaseWakeLock(wakeLock: PowerManager.WakeLock?) {
        try {
            wakeLock?.also {
                // A reference-counted lock throws when released while not held, so release is
                // skipped in that case.
                if (it.isHeld) {
                    it.release()
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error("WakeLockUtilsTAG", "releaseWakeLock e: ${t.message}")
        }
    }

    private fun acquireTimedWakeLock(context: Context, tag: String, timeout: Long): PowerManager.WakeLock? {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)?.also {
            // Because the lock is not reference-counted, one release frees it, and the timeout
            // frees it anyway if completeWakefulIntent is never called.
            it.setReferenceCounted(false)
            if (!acquireWithTimeout(context, it, timeout)) {
                return null
            }
        }
    }

    private fun acquireWithTimeout(context: Context, wakeLock: PowerManager.WakeLock?, timeout: Long): Boolean {
        // Returns false for an already held lock or when hasWakeLockPermission reports false, so
        // the caller gets null instead of a lock.
        if (wakeLock == null || wakeLock.isHeld || !hasWakeLockPermission(context)) {
            return false
        }
        return try {
            wakeLock.acquire(timeout)
            true
        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error("WakeLockUtilsTAG", "acquireWakeLock e: ${t.message}")
            false
        }
    }

    fun startWakefulService(context: Context?, intent: Intent): ComponentName? {
        return try {
            synchronized(wakeLocks) {
                val id = nextWakeLockId
                // Ids run 1, 2, 3 and so on; past Int.MAX_VALUE the counter turns negative and is
                // reset to 1, so 0, which completeWakefulIntent treats as no id, is never issued.
                nextWakeLockId++
                if (nextWakeLockId <= 0) {
                    nextWakeLockId = 1
                }
                intent.putExtra("com.didi.longevity.wakelockid", id)
                if (context == null) {
                    return null
                }
                val componentName = context.startService(intent) ?: return null
                val tag = "wake:" + componentName.flattenToShortString()
                // The lock lasts at most 3 minutes (180000 ms) and is only taken once startService
                // returned a component; if acquiring fails, the service still runs without an
                // entry in wakeLocks.
                val wakeLock = acquireTimedWakeLock(context, tag, TimeUnit.MINUTES.toMillis(3L))
                if (wakeLock != null) {
                    wakeLocks.put(id, wakeLock)
                }
                return componentName
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error("WakeLockUtilsTAG", "startWakefulService e: ${t.message}")
            null
        }
    }

    fun completeWakefulIntent(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        return try {
            // A missing extra reads as 0 and returns false; a known id returns true even if no
            // lock was stored for it, since releaseWakeLock ignores null.
            val id = intent.getIntExtra("com.didi.longevity.wakelockid", 0)
            return if (id != 0) {
                synchronized(wakeLocks) {
                    val wakeLock = wakeLocks.get(id)
                    releaseWakeLock(wakeLock)
                    wakeLocks.remove(id)
                }
                true
            } else {
                false
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error("WakeLockUtilsTAG", "completeWakefulIntent e: ${t.message}")
            false
        }
    }

    /**
     * Maps intent ids to their timed locks and is the monitor for nextWakeLockId.
     */
    private val wakeLocks = SparseArray<PowerManager.WakeLock>()

    private var nextWakeLockId = 1

}
