/*
 * On each alarm broadcast, starts LongevityAlarmService through WakeLockUtils.startWakefulService,
 * so a timed wake lock keeps the CPU awake until the service reports completion.
 */
package com.didi.longevity.ability.wakeup.alarm

import android.content.Context
import android.content.Intent
import androidx.legacy.content.WakefulBroadcastReceiver
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.wakeup.WakeLockUtils

internal class LongevityAlarmReceiver : WakefulBroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            LongevityLogger.debug("LongevityAlarmReceiverTAG", "onReceive")
            val serviceIntent = LongevityAlarmService.createIntent(context)
            // Errors from building the intent or starting the service are logged and swallowed, so
            // the broadcast returns normally.
            WakeLockUtils.startWakefulService(context, serviceIntent)
        } catch (t: Throwable) {
            t.printStackTrace()
            LongevityLogger.error("LongevityAlarmReceiverTAG", "onReceive e: ${t.message}")
        }
    }

    companion object

}
