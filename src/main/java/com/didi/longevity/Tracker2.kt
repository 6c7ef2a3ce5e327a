/*
 * Reporting sink for events and errors; when none is configured, LongevityManager just logs them
 * through LongevityLogger.
 */
package com.didi.longevity

interface Tracker2 {

    fun trackEvent(eventName: String, params: Map<String, *>)

    fun trackError(moduleName: String, errorName: String, subErrorName: String, line: String, params: Map<String, *>)
}
