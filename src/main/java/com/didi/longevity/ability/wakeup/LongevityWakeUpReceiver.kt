/*
 * Relays wake-up broadcasts into queued background work. sendBroadcast builds an explicit intent
 * aimed at this receiver with a chosen action. onReceive hands the unchanged intent to
 * LongevityWakeUpIntentService, whose job then uses the action as the wake-up type.
 */
package com.didi.longevity.ability.wakeup

import android.content.Context
import android.content.Intent
import androidx.legacy.content.WakefulBroadcastReceiver
import com.didi.longevity.ability.log.LongevityLogger

class LongevityWakeUpReceiver : WakefulBroadcastReceiver() {

    companion object{
        const val TAG = "LongevityWakeUpReceiverTAG"
        /**
         *  向 LongevityWakeUpReceiver 发送指定 action 的广播
         */
        fun sendBroadcast(context: Context, action:String) {
            try {
                context.sendBroadcast(createIntent(context,action))
            } catch (t: Throwable) {
                t.printStackTrace()
                LongevityLogger.error(TAG, "sendBroadcast e: ${t.message}")
            }
        }

        private fun createIntent(context: Context, action: String): Intent {
            // Naming this class makes the broadcast explicit, so only this receiver gets it.
            val intent = Intent(context, LongevityWakeUpReceiver::class.java)
            intent.action = action
            return intent
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any error thrown here is logged instead of leaving onReceive.
        try {
            LongevityLogger.debug(TAG, "onReceive action ${intent.action}")
            LongevityWakeUpIntentService.start(context, intent)
        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error(TAG, "onReceive e: ${t.message}")
        }
    }

}
