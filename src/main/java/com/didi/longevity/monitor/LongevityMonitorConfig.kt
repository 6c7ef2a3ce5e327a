/*
 * Instances are built only through Builder, whose setters each return the builder for chaining;
 * anything not set stays null. With no toggle the monitor sends nothing, since it treats a missing
 * toggle as off.
 */
package com.didi.longevity.monitor

import android.app.Application
import com.didi.longevity.Logger
import java.util.HashMap

/**
 * What the monitor reports to: the app's event tracking, its switch and its log.
 */
class LongevityMonitorConfig private constructor(
    val application: Application,
    val eventTrack: EventTrack?,
    val toggle: Toggle?,
    val logger: Logger?
) {

    /**
     * Declared as a fun interface, so a Kotlin or Java lambda can stand for it.
     */
    fun interface EventTrack {
        fun track(event: String, params: HashMap<String, String>?)
    }

    fun interface Toggle {
        fun isEnabled(): Boolean
    }

    class Builder(private val application: Application) {
        private var eventTrack: EventTrack? = null
        private var toggle: Toggle? = null
        private var logger: Logger? = null

        fun setEventTrack(eventTrack: EventTrack) = apply { this.eventTrack = eventTrack }

        fun setToggle(toggle: Toggle) = apply { this.toggle = toggle }

        fun setLogger(logger: Logger) = apply { this.logger = logger }

        fun build() = LongevityMonitorConfig(application, eventTrack, toggle, logger)
    }
}
