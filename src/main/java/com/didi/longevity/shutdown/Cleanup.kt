package com.didi.longevity.shutdown

import com.didi.longevity.ability.LongevityManager
import com.didi.longevity.ability.monitor.ActivityMonitor

/**
 * Does nothing if init never created a heartbeat.
 */
internal fun stopHeartbeat() {
    LongevityManager.stopHeartbeat()
}

internal fun stopMonitor() {
    ActivityMonitor.stop()
}
