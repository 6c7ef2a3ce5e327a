/*
 * Single-method callback handed to the heartbeat that LongevityManager creates; a lambda can
 * implement it.
 */
package com.didi.longevity

fun interface HeartbeatCallback {

    fun onHeartbeat()
}
