package com.didi.longevity.ability.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.tracking.LongevityTracker

class LongevityBatteryChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val currCharging: Boolean = updateBatteryState(intent)
            // Only transitions are tracked. Repeated broadcasts with the same charging state send
            // no event.
            if (currCharging != isCharging) {
                isCharging = currCharging;
                if (isCharging) {
                    LongevityTracker.trackSailingEvent("EVENT_BATTERY_ON")
                } else {
                    LongevityTracker.trackSailingEvent("EVENT_BATTERY_OFF")
                }
            }
        } catch (e: Throwable) {
            LongevityLogger.error("LongevityBatteryChangeReceiverTAG", "onReceive e: ${e.message}")
            e.printStackTrace();
        }
    }

    /**
     * Also updates batteryPercent as a side effect. Returns true for both charging and full.
     */
    fun updateBatteryState(intent: Intent): Boolean {
        // 电池剩余百分比
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)

        // Guards against division by zero. For example, level 37 with scale 50 gives 74. A missing
        // scale defaults to 100.
        if (scale > 0) {
            batteryPercent = (100 * level / scale.toDouble()).toInt()
        }

        // 通过电池状态的BatteryManager.EXTRA_STATUS检查是否充电
        val chargeStatus = intent.getIntExtra(
            BatteryManager.EXTRA_STATUS,
            -1
        )
        return (chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING
                || chargeStatus == BatteryManager.BATTERY_STATUS_FULL)
    }

    companion object {
        private var instance: LongevityBatteryChangeReceiver? = null
        private var isCharging = false // 是否在充电
        private var batteryPercent = -1 // 电池电量百分比

        fun register(context: Context?) {
            try {
                if (context == null) {
                    LongevityLogger.error("LongevityBatteryChangeReceiverTAG", "context null")
                    return
                }

                // Each call registers a new receiver and overwrites instance. Receivers from
                // earlier calls stay registered.
                instance = LongevityBatteryChangeReceiver()
                val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                // 注册广播后接收到的第一个Intent可用于初始化电池状态，因为此时电池还没有'变化'
                val stickyIntent = context.registerReceiver(instance, filter)
                if (stickyIntent != null) {
                    // Seeds isCharging from the sticky broadcast without tracking an event, so the
                    // first real broadcast is compared against the actual state.
                    isCharging = instance?.updateBatteryState(stickyIntent) ?: return
                }
            } catch (e: Throwable) {
                LongevityLogger.error("LongevityBatteryChangeReceiverTAG", "register e: ${e.message}")
                e.printStackTrace();
            }
        }

        fun getBatteryPercent(): Int {
            return batteryPercent
        }

        fun getBatteryIsCharging(): Boolean {
            return isCharging
        }
    }
}
