/*
 * Single-method sink for log text; LongevityManager falls back to Log.d when none is configured.
 */
package com.didi.longevity

fun interface Logger {

    fun onLog(log: String)
}
