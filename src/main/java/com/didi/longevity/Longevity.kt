/*
 * Public entry point that exposes static-style calls for the keep-alive features. init must come
 * first, because most other calls read the Application from LongevityManager, which stays null
 * until init stores it. startOnePxService and acquireWakeLock check their experiment flags first
 * and return early, with a log line, when the flag is off. The remaining methods delegate directly
 * to helpers in the ability package.
 */
package com.didi.longevity

import android.os.PowerManager
import com.didi.longevity.ability.LongevityManager
import com.didi.longevity.ability.isIgnoringBatteryOptimizations2
import com.didi.longevity.ability.requestIgnoreBatteryOptimizations
import com.didi.longevity.ability.hookInstrumentation
import com.didi.longevity.ability.log.LongevityLogger
import com.didi.longevity.ability.px.LongevityOnePxService
import com.didi.longevity.ability.wakeup.WakeLockUtils

class Longevity {

    companion object {

        fun init(config: LongevityConfig) {
            LongevityManager.init(config)
        }

        fun startOnePxService() {
            // The flag reads false whenever the B_Android_Longevity toggle is off, so by default
            // the service is not started.
            if (!LongevityManager.isOnePxEnabled()) {
                LongevityLogger.debug("LongevityTAG", "onePxEnabled: false")
                return
            }
            LongevityOnePxService.start(LongevityManager.getApplication())
        }

        fun stopOnePxService() {
            LongevityOnePxService.stop(LongevityManager.getApplication())
        }

        fun isIgnoringBatteryOptimizations(): Boolean {
            return isIgnoringBatteryOptimizations2(LongevityManager.getApplication())
        }

        fun requestIgnoringBatteryOptimizations() {
            return requestIgnoreBatteryOptimizations(LongevityManager.getApplication())
        }

        fun acquireWakeLock(): PowerManager.WakeLock? {
            if (!LongevityManager.isWakeLockEnabled()) {
                LongevityLogger.debug("LongevityTAG", "isWakeLockEnabled: false")
                // Callers get null here instead of a lock, so they must handle a null result.
                return null
            }
            return WakeLockUtils.acquireWakeLock(LongevityManager.getApplication())
        }

        fun releaseWakeLock(lock: PowerManager.WakeLock?) {
            return WakeLockUtils.releaseWakeLock(lock)
        }

        fun fixException() {
            return hookInstrumentation()
        }
    }
}
