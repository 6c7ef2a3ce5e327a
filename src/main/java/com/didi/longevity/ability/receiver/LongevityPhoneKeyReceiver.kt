package com.didi.longevity.ability.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.tracking.LongevityTracker

class LongevityPhoneKeyReceiver : BroadcastReceiver() {
    /**
     * Per-instance state. Each register call creates a new receiver with its own timestamp.
     */
    private var lastEventTime = 0L

    override fun onReceive(context: Context, intent: Intent) {
        LongevityLogger.debug("LongevityPhoneKeyReceiverTAG", "onReceive  intent: $intent")

        val action = intent.action
        action?.let {
            LongevityLogger.debug("LongevityPhoneKeyReceiverTAG", "action: $action")
            when (action) {
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                    // Broadcasts within 200 ms of the last handled one are dropped without
                    // updating lastEventTime. The window therefore runs from the first broadcast
                    // of a burst.
                    if (System.currentTimeMillis() - lastEventTime <= 200L) {
                        LongevityLogger.debug("LongevityPhoneKeyReceiverTAG", "onReceive <= 200")
                        return
                    }
                    lastEventTime = System.currentTimeMillis()
                    // A missing or unrecognised reason is logged but tracks no event.
                    val reason = intent.getStringExtra("reason")
                    LongevityLogger.debug("LongevityPhoneKeyReceiverTAG", "onReceive reason $reason")
                    reason?.let {
                        if (reason.equals("globalactions", ignoreCase = true)) {
                            LongevityTracker.trackSailingEvent("EVENT_LONG_PRESSED_POWER")
                        } else if (reason.equals("homekey", ignoreCase = true)) {
                            LongevityTracker.trackSailingEvent("EVENT_CLICK_HOME_KEY");
                        } else if (reason.equals("recentapps", ignoreCase = true)) {
                            LongevityTracker.trackSailingEvent("EVENT_CLICK_RECENT_APP_KEY")
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun register(context: Context?) {
            try {
                if (context == null) {
                    LongevityLogger.error("LongevityPhoneKeyReceiverTAG", "context null")
                    return
                }

                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)

                context.registerReceiver(LongevityPhoneKeyReceiver(), filter)
            } catch (e: Throwable) {
                LongevityLogger.error("LongevityPhoneKeyReceiverTAG", "register e: ${e.message}")
                e.printStackTrace()
            }
        }
    }
}
