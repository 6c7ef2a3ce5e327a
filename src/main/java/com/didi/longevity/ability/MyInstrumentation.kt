/*
 * Instrumentation wrapper that creates activities through the wrapped instance. On API 24 and
 * later, any exception whose text contains DeadSystemException is logged and treated as handled.
 * All other exceptions go to the default Instrumentation handling.
 */
package com.didi.longevity.ability

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Build
import com.didi.longevity.ability.log.LongevityLogger

internal class MyInstrumentation(private val instrumentation: Instrumentation) : Instrumentation() {

    companion object {}

    override fun newActivity(cl: ClassLoader?, className: String?, intent: Intent?): Activity {
        val activity = instrumentation.newActivity(cl, className, intent)
        return activity
    }

    override fun onException(obj: Any?, e: Throwable?): Boolean {
        // Returning true tells the framework that the exception has been handled and should not be
        // rethrown.
        return if (Build.VERSION.SDK_INT >= 24 && e != null && e.toString().contains("DeadSystemException")) {
            LongevityLogger.error("MyInstrumentationTAG", "exception: " + e.message)
            true
        } else {
            super.onException(obj, e)
        }
    }
}
