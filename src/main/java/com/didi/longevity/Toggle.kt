/*
 * Feature switch and experiment-parameter source that LongevityManager queries to gate each
 * ability.
 */
package com.didi.longevity

interface Toggle {

    fun isToggleAllow(name: String): Boolean

    fun <T> getExperimentParam(componentName: String, paramName: String, defaultValue: T): T
}
