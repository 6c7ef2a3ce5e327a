/*
 * init stores a config, start and stop flip a flag, and onCreate and the public report build
 * events only while the flag is set. Every event passes through the private report. That method
 * drops the event unless a config exists and its toggle says enabled, then logs it and hands it to
 * the tracker.
 */
package com.didi.longevity.monitor

import android.os.Bundle
import android.os.SystemClock
import java.util.HashMap

/**
 * Watches the app's survival: once started (by the keep-alive manager), each creation of a main
 * activity is reported with whether Android restored it after killing the process, and how long
 * the process had been running. Reports go out only while the app's switch is on.
 */
object LongevityMonitor {

    private var config: LongevityMonitorConfig? = null
    private var started = false

    @JvmStatic
    fun init(config: LongevityMonitorConfig) {
        this.config = config
    }

    @JvmStatic
    fun start() {
        started = true
        report("longevity_monitor_start", null)
    }

    @JvmStatic
    fun stop() {
        // The stop event is still sent, because the private report never looks at started.
        report("longevity_monitor_stop", null)
        started = false
    }

    @JvmStatic
    fun onCreate(savedInstanceState: Bundle?) {
        if (!started) {
            return
        }
        val params = HashMap<String, String>()
        params["restored"] = if (savedInstanceState != null) "1" else "0"
        // Process uptime is elapsedRealtime minus the process start time; for example, 120000
        // means two minutes.
        params["process_uptime_ms"] = (SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()).toString()
        report("longevity_monitor_main_create", params)
    }

    /** A wake-up of the app: how long its process has been running tells how well it is kept alive. */
    @JvmStatic
    fun report() {
        if (!started) {
            return
        }
        val params = HashMap<String, String>()
        params["process_uptime_ms"] = (SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()).toString()
        report("longevity_monitor_wake_up", params)
    }

    private fun report(event: String, params: HashMap<String, String>?) {
        val c = config ?: return
        // A missing toggle counts as off.
        if (c.toggle?.isEnabled() != true) {
            return
        }
        c.logger?.onLog("$event $params")
        c.eventTrack?.track(event, params)
    }
}
