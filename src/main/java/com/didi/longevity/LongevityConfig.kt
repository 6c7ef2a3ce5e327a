/*
 * Immutable settings for LongevityManager.init, built through a fluent Builder that requires only
 * the Application. Each Builder setter stores one value and returns the same Builder for chaining,
 * and build copies the current values into read-only properties. Optional values left unset stay
 * null, and debug stays false. LongevityManager substitutes its own defaults for the nulls, for
 * example a 30-second heartbeat or a logger that writes to Log.d.
 */
package com.didi.longevity

import android.app.Application

class LongevityConfig private constructor(builder: Builder) {

    val application = builder.application
    val logger = builder.logger
    val heartbeatTimeSeconds = builder.heartbeatTimeSeconds
    val heartbeatCallback = builder.heartbeatCallback
    val debug = builder.debug
    val tracker = builder.tracker
    val toggle = builder.toggle

    class Builder(application: Application) {

        internal var application: Application
        internal var logger: Logger? = null
        internal var heartbeatTimeSeconds: Int? = null
        internal var heartbeatCallback: HeartbeatCallback? = null
        internal var debug: Boolean = false
        internal var tracker: Tracker2? = null
        internal var toggle: Toggle? = null

        init {
            this.application = application
        }

        fun debug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun tracker(tracker: Tracker2): Builder {
            this.tracker = tracker
            return this
        }

        fun toggle(toggle: Toggle): Builder {
            this.toggle = toggle
            return this
        }

        fun logger(logger: Logger): Builder {
            this.logger = logger
            return this
        }

        /**
         * Interval and callback are always set together; if this is never called, both stay null
         * and LongevityManager uses 30 seconds and a callback that only logs.
         */
        fun heartbeat(timeSeconds: Int, callback: HeartbeatCallback): Builder {
            this.heartbeatTimeSeconds = timeSeconds
            this.heartbeatCallback = callback
            return this
        }

        fun build(): LongevityConfig {
            return LongevityConfig(this)
        }
    }
}
