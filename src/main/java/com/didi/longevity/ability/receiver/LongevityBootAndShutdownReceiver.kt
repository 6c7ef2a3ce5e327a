package com.didi.longevity.ability.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.tracking.LongevityTracker

class LongevityBootAndShutdownReceiver : BroadcastReceiver() {

    /**
     * Only boot and shutdown are tracked. A null action or any other action is logged and
     * otherwise ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        LongevityLogger.debug("LongevityBootAndShutdownReceiverTAG", "onReceive  intent: $intent")

        val action = intent.action
        action?.let {
            LongevityLogger.debug("LongevityBootAndShutdownReceiverTAG", "action: $action")

            when (action) {
                Intent.ACTION_BOOT_COMPLETED -> {
                    LongevityLogger.debug("LongevityBootAndShutdownReceiverTAG", "开机")
                    LongevityTracker.trackSailingEvent("EVENT_BOOT")
                }

                Intent.ACTION_SHUTDOWN -> {
                    LongevityLogger.debug("LongevityBootAndShutdownReceiverTAG", "关机")
                    LongevityTracker.trackSailingEvent("EVENT_SHUTDOWN")
                }
            }

        }
    }

    companion object
}
