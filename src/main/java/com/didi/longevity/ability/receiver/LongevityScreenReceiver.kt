package com.didi.longevity.ability.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.tracking.LongevityTracker

class LongevityScreenReceiver: BroadcastReceiver() {

    // state: 1 = screen on, 2 = screen off
    interface ScreenStateListener {
        fun onState(state: Int)
    }

    /**
     * Null context, null intent, or an empty action are logged and ignored. Any exception,
     * including one from a listener, is caught below.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            if (context == null) {
                LongevityLogger.error("LongevityScreenReceiverTAG", "context null")
                return
            }

            if (intent == null) {
                LongevityLogger.error("LongevityScreenReceiverTAG", "intent null")
                return
            }

            LongevityLogger.debug("LongevityScreenReceiverTAG", "onReceive $intent, lastScreenType $lastScreenType")

            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                LongevityLogger.error("LongevityScreenReceiverTAG", "action empty")
                return
            }

            action?.let {
                when (action) {
                    // USER_PRESENT and SCREEN_ON both mean on and are not deduplicated. One unlock
                    // can therefore notify state 1 twice.
                    Intent.ACTION_USER_PRESENT, Intent.ACTION_SCREEN_ON -> {
                        lastScreenType = 1
                        notifyScreenOn()
                    }
                    Intent.ACTION_SCREEN_OFF -> {
                        // A repeated SCREEN_OFF is suppressed, so listeners get at most one state
                        // 2 until the next on event.
                        if (lastScreenType == 2) {
                            return
                        }
                        lastScreenType = 2
                        notifyScreenOff()
                    }
                }
            }
        } catch (e: Throwable) {
            LongevityLogger.error("LongevityScreenReceiverTAG", "onReceive e: ${e.message}")
            e.printStackTrace()
        }
    }

    private fun notifyScreenOn() {
        LongevityLogger.debug("LongevityScreenReceiverTAG","notifyScreenOn")
        // Listeners run in registration order. A listener that adds or removes listeners during
        // this loop causes a ConcurrentModificationException. A throwing listener also skips the
        // remaining listeners and the tracking call.
        for (listener in listeners) {
            listener.onState(1)
        }
        LongevityTracker.trackSailingEvent("EVENT_SCREEN_ON")
    }

    private fun notifyScreenOff() {
        LongevityLogger.debug("LongevityScreenReceiverTAG","notifyScreenOff")
        for (listener in listeners) {
            listener.onState(2)
        }
        LongevityTracker.trackSailingEvent("EVENT_SCREEN_OFF")
    }

    companion object {
        /**
         * Static and shared by every receiver instance. Entries stay referenced until
         * unregisterScreenListener removes them.
         */
        private val listeners = ArrayList<ScreenStateListener>()
        /**
         * Stays -1 until the first screen broadcast, so isScreenOn returns false before any event
         * arrives.
         */
        @ScreenState
        private var lastScreenType = -1 // 当前最后一个屏幕状态

        fun register(context: Context?) {
            try {
                if (context == null) {
                    LongevityLogger.error("LongevityScreenReceiverTAG", "context null")
                    return
                }

                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_SCREEN_ON)
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                filter.addAction(Intent.ACTION_USER_PRESENT)

                // Each call registers another receiver, so listeners receive duplicate state 1
                // callbacks. Duplicate SCREEN_OFF is still suppressed because lastScreenType is
                // shared.
                context.registerReceiver(LongevityScreenReceiver(), filter)
            } catch (e: Throwable) {
                LongevityLogger.error("LongevityScreenReceiverTAG", "register e: ${e.message}")
                e.printStackTrace()
            }
        }

        fun registerScreenListener(listener: ScreenStateListener) {
            listeners.add(listener)
        }

        fun unregisterScreenListener(listener: ScreenStateListener) {
            listeners.remove(listener)
        }

        fun isScreenOn(): Boolean {
            return lastScreenType == 1
        }

        @ScreenState
        fun getCurrentScreenState(): Int {
            return lastScreenType
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class ScreenState
    }
}
