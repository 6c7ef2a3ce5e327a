/*
 * Runs queued wake-up work in the background. start enqueues an intent under the fixed job id 103,
 * and onHandleWork turns the intent's action into a heartbeat wake-up type.
 */
package com.didi.longevity.ability.wakeup

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService
import com.didi.longevity.ability.log.LongevityLogger

class LongevityWakeUpIntentService : SafeJobIntentService() {

    companion object {
        const val TAG = "LongevityWakeUpIntentService"
        fun start(context: Context, intent: Intent) {
            try {
                // JobIntentService requires the same job id for every enqueue of this class.
                JobIntentService.enqueueWork(context, LongevityWakeUpIntentService::class.java, 103, intent)
            } catch (t: Throwable) {
                t.printStackTrace()
                LongevityLogger.error(TAG, "start e: ${t.message}")
            }
        }
    }

    override fun onHandleWork(intent: Intent) {
        try {
            // An intent without an action still triggers a heartbeat, typed as none.
            var action: String = intent.action ?: "none"
            LongevityLogger.debug(TAG, "onHandleWork action: $action")
            LongevityWakeUpManager.wakeUp(action)
        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error(TAG, "onHandleWork e: ${t.message}")
        }
    }

}
