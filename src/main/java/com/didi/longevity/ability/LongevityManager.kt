/*
 * Process-wide singleton that holds the configuration and starts the keep-alive abilities. init
 * runs once: it stores the config and creates the heartbeat. Only when the B_Android_Longevity
 * toggle allows does it go on to register the screen, battery and phone-key receivers, start the
 * monitor and wake-up manager, and start the heartbeat if its flag is on. It then counts activity
 * starts and stops to know whether the app is in the foreground. Every per-ability flag goes
 * through getExperimentFlag, which returns false while that toggle is off. A configured logger,
 * tracker, toggle or heartbeat setting falls back to a built-in default when it is null.
 */
package com.didi.longevity.ability

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.didi.longevity.HeartbeatCallback
import com.didi.longevity.LongevityConfig
import com.didi.longevity.Logger
import com.didi.longevity.Toggle
import com.didi.longevity.Tracker2
import com.didi.longevity.ability.heartbeat.LongevityHeartbeat
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.monitor.LongevityMonitor
import com.didi.longevity.ability.receiver.LongevityBatteryChangeReceiver
import com.didi.longevity.ability.receiver.LongevityPhoneKeyReceiver
import com.didi.longevity.ability.receiver.LongevityScreenReceiver
import com.didi.longevity.ability.tracking.LongevityTracker
import com.didi.longevity.ability.wakeup.LongevityWakeUpManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object LongevityManager {

    private var debug = false
    private var application: Application? = null
    private var logger: Logger? = null
    private var config: LongevityConfig? = null
    private var heartbeat: LongevityHeartbeat? = null
    /**
     * Set by the first init; any later init call only logs and returns, so the first config wins.
     */
    private var initialized = false
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means none is
     * started.
     */
    private var startedActivityCount = 0
    /**
     * Updated only by the lifecycle callbacks registered in init, so it stays false when the
     * toggle is off and those callbacks are never registered.
     */
    private var foreground = false

    /**
     * Used when the config supplies no heartbeat callback; it only logs each beat.
     */
    private val defaultHeartbeatCallback = HeartbeatCallback {
        LongevityLogger.debug("LongevityManagerTAG", "onHeartbeat")
    }

    private val defaultLogger = Logger { log ->
        Log.d("LongevityManagerTAG", log)
    }

    /**
     * Fallback when no tracker is configured: both methods only log, and trackError logs just the
     * module name and params.
     */
    private val defaultTracker = object : Tracker2 {
        override fun trackError(moduleName: String, errorName: String, errorCode: String,
                                errorMessage: String, params: Map<String, *>) {
            LongevityLogger.debug("LongevityManagerTAG", "moduleName: $moduleName, params: $params")
        }

        override fun trackEvent(eventName: String, params: Map<String, *>) {
            LongevityLogger.debug("LongevityManagerTAG", "eventName: $eventName, params: $params")
        }
    }

    /**
     * Fallback when no toggle is configured: every toggle is allowed and every experiment
     * parameter returns its default, so all experiment flags read false.
     */
    private val defaultToggle = object : Toggle {

        override fun isToggleAllow(name: String): Boolean {
            return true
        }

        override fun <T> getExperimentParam(name: String, key: String, defaultValue: T): T {
            return defaultValue
        }
    }

    /**
     * Unbounded cached pool whose threads are named Longevity-1, Longevity-2 and so on. They are
     * forced to be non-daemon with normal priority, whatever they would inherit from the creating
     * thread.
     */
    private val DEFAULT_EXECUTOR_SERVICE = Executors.newCachedThreadPool(object : ThreadFactory {
        private val threadNumber = AtomicInteger()
        override fun newThread(r: Runnable): Thread {
            val thread = Thread(r, "Longevity-${threadNumber.incrementAndGet()}")
            if (thread.isDaemon) {
                thread.isDaemon = false
            }
            if (thread.priority != Thread.NORM_PRIORITY) {
                thread.priority = Thread.NORM_PRIORITY
            }
            return thread
        }
    })

    val executorService: ExecutorService = DEFAULT_EXECUTOR_SERVICE

    fun stopHeartbeat() {
        // Does nothing before init, because heartbeat is still null.
        heartbeat?.stop()
    }

    fun init(config: LongevityConfig) {
        if (initialized) {
            LongevityLogger.debug("LongevityManagerTAG", "repeat initialization, please check")
            return
        }
        this.config = config
        this.debug = config.debug
        this.application = config.application
        this.logger = config.logger
        // The heartbeat is created whatever the toggle says, but it is only started below, when
        // both the toggle and the heartbeat flag are on.
        this.heartbeat = LongevityHeartbeat.createHeartbeat("CORE", getHeartbeatTimeSeconds(), getHeartbeatCallback())
        // Marked as initialized before the toggle check, so an init that stops early because the
        // toggle is off still blocks later init calls.
        this.initialized = true
        LongevityLogger.debug("LongevityManagerTAG", "inited")
        if (!isToggleEnabled()) {
            LongevityLogger.info("LongevityManagerTAG", "isToggleEnabled false")
            return
        }
        LongevityScreenReceiver.register(application)
        LongevityBatteryChangeReceiver.register(application)
        LongevityPhoneKeyReceiver.register(application)
        LongevityMonitor.start()
        LongevityWakeUpManager.startAll(application)
        if (isHeartbeatEnabled()) {
            LongevityLogger.debug("LongevityManagerTAG", "heartbeat enabled")
            heartbeat?.start()
        }
        // for front-background switching
        application?.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only activities launched with ACTION_MAIN, such as the launcher entry, are
                // reported to LongevityMonitor and tracked.
                val action: String? = activity.intent.action
                if (Intent.ACTION_MAIN == action) {
                    LongevityMonitor.onCreate(savedInstanceState)
                    LongevityTracker.trackSailingEvent("EVENT_MAIN_ACT_ON_CREATE")
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Example: the launcher activity starts (count 1, foreground), a second activity
                // starts (2), the first stops (1), then the second stops (0, background).
                startedActivityCount++
                if (startedActivityCount == 1) {
                    LongevityLogger.debug("LongevityManagerTAG", "foreground")
                    foreground = true
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // The count is not clamped, so this relies on each stop being paired with a start
                // that this callback also saw.
                startedActivityCount--
                if (startedActivityCount == 0) {
                    LongevityLogger.debug("LongevityManagerTAG", "background")
                    foreground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Mirrors onActivityCreated: only activities launched with ACTION_MAIN are
                // tracked.
                if (Intent.ACTION_MAIN == activity.intent.action) {
                    LongevityTracker.trackSailingEvent("EVENT_MAIN_ACT_ON_DESTROY")
                }
            }

        })
        // Reached only on the enabled path; the early return on a disabled toggle skips this
        // event.
        LongevityTracker.trackSailingEvent("EVENT_APP_ON_CREATE")
    }

    fun getApplication(): Application? {
        return application
    }

    /**
     * 当前是否在前台
     */
    fun isForeground(): Boolean {
        return foreground
    }

    fun isDebug(): Boolean {
        return debug
    }

    fun isToggleEnabled(): Boolean {
        return getToggle().isToggleAllow("B_Android_Longevity")
    }

    fun isWakeLockEnabled(): Boolean {
        return getExperimentFlag("wakelock", false)
    }

    fun isOnePxEnabled(): Boolean {
        return getExperimentFlag("onePx", false)
    }

    fun isMonitorEnabled(): Boolean {
        return getExperimentFlag("monitor", false)
    }

    fun isAlarmManagerEnabled(): Boolean {
        return getExperimentFlag("alarmManager", false)
    }

    fun isJobSchedulerEnabled(): Boolean {
        return getExperimentFlag("jobScheduler", false)
    }

    fun isFcmEnabled(): Boolean {
        return getExperimentFlag("fcm", false)
    }

    fun isDdLiveConnectionEnabled(): Boolean {
        return getExperimentFlag("ddLiveConnection", false)
    }

    fun isFixExceptionEnabled(): Boolean {
        return getExperimentFlag("fixException", false)
    }

    private fun isHeartbeatEnabled(): Boolean {
        return getExperimentFlag("heartbeat", false)
    }

    fun getLogger(): Logger {
        // These getters read config on every call, so before init, while config is null, each one
        // returns its default.
        return if (config?.logger == null) defaultLogger else config?.logger!!
    }

    fun getTracker(): Tracker2 {
        return if (config?.tracker == null) defaultTracker else config?.tracker!!
    }

    fun getToggle(): Toggle {
        return if (config?.toggle == null) defaultToggle else config?.toggle!!
    }

    private fun getHeartbeatTimeSeconds(): Int {
        // Example: with no heartbeat call on the Builder the interval is 30 seconds; heartbeat(60,
        // cb) gives 60.
        return if (config?.heartbeatTimeSeconds == null) 30 else config?.heartbeatTimeSeconds!!
    }

    private fun getHeartbeatCallback(): HeartbeatCallback {
        return if (config?.heartbeatCallback == null) defaultHeartbeatCallback else config?.heartbeatCallback!!
    }

    /**
     * 获取基础组件实验的参数，开关关闭时返回默认值
     */
    private fun getExperimentFlag(key: String, defValue: Boolean): Boolean {
        // With the master toggle off every flag returns defValue, and every caller in this object
        // passes false.
        if (!isToggleEnabled()) {
            return defValue
        }
        // Booleans travel as integers here: the default becomes 1 or 0, and only a returned 1
        // counts as enabled, so a parameter value of 2 reads as false.
        val value: Boolean = getToggle().getExperimentParam("B_Android_Longevity", key,
                if (defValue) 1 else 0) == 1
        return value
    }
}
