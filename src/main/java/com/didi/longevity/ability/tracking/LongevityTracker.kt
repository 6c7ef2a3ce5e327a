/*
 * Sends events and errors to the tracker from LongevityManager, merging a common set of
 * device-state parameters into each call. trackSailingEvent wraps trackEvent2 under a fixed event
 * name. buildCommonParams reads battery, screen, foreground and battery-optimization state at the
 * time of the call.
 */
package com.didi.longevity.ability.tracking

import com.didi.longevity.ability.LongevityManager
import com.didi.longevity.ability.isIgnoringBatteryOptimizations2
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.receiver.LongevityBatteryChangeReceiver
import com.didi.longevity.ability.receiver.LongevityScreenReceiver

/**
 * 统一上报管理
 */
object LongevityTracker {

    private const val TAG = "LongevityTracker"

    /**
     * 上报 tech_sailing_longevity 事件
     */
    fun trackSailingEvent(name: String, map: Map<String, Any>? = null) {
        val map2 = HashMap<String, Any>()
        map2.put("name", name)
        // The caller's map is added after name, so a name key in it replaces the given name.
        if (map != null) {
            map2.putAll(map)
        }
        trackEvent2("tech_sailing_longevity", map2)
    }

    /**
     * 上报事件
     */
    fun trackEvent2(event: String, map: Map<String, Any>?) {
        try {
            LongevityLogger.debug(TAG, "event: $event, params: $map")
            val map2 = HashMap<String, Any>()
            // Common parameters go in first, so any caller key with the same name overrides them.
            map2.putAll(buildCommonParams())
            if (map != null) {
                map2.putAll(map)
            }
            LongevityManager.getTracker().trackEvent(event, map2)
        } catch (e: Throwable) {
            e.printStackTrace()
            // This error call reaches trackError2, which only prints its own failures instead of
            // logging them, so a failing tracker does not loop between logger and tracker.
            LongevityLogger.error(TAG, "trackEvent e: ${e.message}")
        }
    }

    fun trackError2(errorName: String, errorMsg: String, map: Map<String, Any>? = null) {
        try {
            LongevityLogger.debug(TAG, "errorName: $errorName, params: $map")
            val map2 = HashMap<String, Any>()
            map2.putAll(buildCommonParams())
            if (map != null) {
                map2.putAll(map)
            }
            LongevityManager.getTracker().trackError("Longevity", errorName, "", errorMsg, map2)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun buildCommonParams(): Map<String, String> {
        val map = HashMap<String, String>()

        //通用上报
        map.put("bi", LongevityBatteryChangeReceiver.getBatteryPercent().toString())
        if (LongevityBatteryChangeReceiver.getBatteryIsCharging()) {
            map.put("bs", "1")
        } else {
            map.put("bs", "0")
        }

        map.put("ss", LongevityScreenReceiver.getCurrentScreenState().toString())
        if (LongevityManager.isForeground()) {
            map.put("df", "1")
        } else {
            map.put("df", "0")
        }

        if (isIgnoringBatteryOptimizations2(LongevityManager.getApplication())
        ) {
            map.put("bo", "1")
        } else {
            map.put("bo", "0")
        }
        return map
    }

}
