/*
 * Internal shortcuts that stop the core heartbeat and the monitor, exposed to Java as the Cleanup
 * class.
 */
@file:JvmName("Cleanup")

package com.didi.longevity.shutdown

import com.didi.longevity.ability.LongevityManager
import com.didi.longevity.monitor.LongevityMonitor

internal fun stopHeartbeat() {
    LongevityManager.stopHeartbeat()
}

internal fun stopMonitor() {
    LongevityMonitor.stop()
}
