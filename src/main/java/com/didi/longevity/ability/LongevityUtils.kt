/*
 * Gathers process-level helpers for the longevity library: checking and requesting the
 * battery-optimization exemption, starting activities from any context, checking manifest
 * permissions, and replacing the ActivityThread's Instrumentation. Most helpers catch every
 * Throwable, print it and report it through LongevityLogger.error, so callers get false or a
 * silent no-op instead of an exception. requestIgnoreBatteryOptimizations relies on launchIntent
 * to open the system dialog, and hookInstrumentation proceeds only when LongevityManager has the
 * fix-exception switch on.
 */
package com.didi.longevity.ability

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import com.didi.longevity.ability.log.LongevityLogger
import java.lang.reflect.Field
import java.lang.reflect.Method

// 系统工具类

private const val TAG = "LongevityUtilsTAG"

fun isIgnoringBatteryOptimizations2(context: Context?): Boolean {
    // Below API 23 there is no battery-optimization exemption, so the check reports false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return false
    }
    try {
        // A null context makes this cast fail, and the catch below turns that into a false result.
        val pm = (context?.getSystemService(Context.POWER_SERVICE) as PowerManager)
        return pm.isIgnoringBatteryOptimizations(context?.packageName)
    } catch (e: Throwable) {
        e.printStackTrace()
        LongevityLogger.error(TAG, "isIgnoringBatteryOptimizations e ${e.message}")
    }
    return false
}

fun requestIgnoreBatteryOptimizations(context: Context?) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return
    }
    try {
        val intent = Intent()
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        // The package: URI names this app, so the system dialog asks about exempting this package
        // only.
        intent.data = Uri.parse("package:${context?.packageName}")
        launchIntent(context, intent)
    } catch (e: Throwable) {
        e.printStackTrace()
        LongevityLogger.error(TAG, "requestIgnoringBatteryOptimizations e ${e.message}")
    }
}

fun launchIntent(context: Context?, intent: Intent?): Boolean {
    var result = false
    if (context == null || intent == null) {
        return false
    }
    try {
        // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK, while
        // activity contexts leave the intent's flags as they are.
        if (context is Application) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent);
        result = true
    } catch (e: Throwable) {
        e.printStackTrace()
        LongevityLogger.error(TAG, "launch e ${e.message}")
    }
    return result;
}

fun hasWakeLockPermission(context: Context?): Boolean {
    return hasPermission(context, Manifest.permission.WAKE_LOCK, 0)
}

fun hasBootCompletedPermission(context: Context?): Boolean {
    return hasPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED, 0)
}

/**
 * Returns true only when PackageManager reports the permission granted for this package. If the
 * lookup throws, it retries once with the application context as curCount goes from 0 to 1, and a
 * second failure gives false.
 */
fun hasPermission(context: Context?, permission: String, curCount: Int): Boolean {
    var result = false
    if (context == null) return false
    try {
        val packageManager = context.packageManager ?: return result
        if (packageManager.checkPermission(permission, context.packageName) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return result
        }
        result = true;
    } catch (e: Throwable) {
        if (curCount < 1) {
            val applicationContext = context.applicationContext
            if (hasPermission(applicationContext, permission, curCount + 1)) {
                result = true
            }
        }
    }
    return result;
}

fun getProcessId(): Int {
    return Process.myPid()
}

@SuppressLint("PrivateApi", "DiscouragedPrivateApi")
public fun hookInstrumentation() {
    try {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        if (!LongevityManager.isFixExceptionEnabled()) {
            LongevityLogger.info(TAG, "fixExceptionEnabled false")
            return
        }

        // Reads the current ActivityThread through reflection, then swaps its mInstrumentation
        // field for a MyInstrumentation built around the existing instance. This runs only on API
        // 28 and up.
        val activityThreadClass: Class<*> = Class.forName("android.app.ActivityThread")
        val currentActivityThreadMethod: Method =
            activityThreadClass.getDeclaredMethod("currentActivityThread")
        val activityThread: Any = currentActivityThreadMethod.invoke(null)

        val instrumentationField: Field =
            activityThread.javaClass.getDeclaredField("mInstrumentation")
        instrumentationField.setAccessible(true)
        val mInstrumentation: Instrumentation =
            instrumentationField.get(activityThread) as Instrumentation

        instrumentationField.set(activityThread, MyInstrumentation(mInstrumentation))
    } catch (e: Throwable) {
        e.printStackTrace()
        LongevityLogger.error(TAG, "setInstrumentation e ${e.message}")
    }
}
