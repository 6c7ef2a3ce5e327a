/*
 * Thin static wrappers that query and request exemption from Android battery optimization through
 * Longevity. Neither method reads the Context parameter, and both require API 23 (M).
 */
package com.garmetro.didi.global.merchant.common.keepalive;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.didi.longevity.Longevity;

public class BatteryOptimizationHelper {

    @RequiresApi(Build.VERSION_CODES.M)
    public static boolean isBatteryOptimizationIgnored(Context context) {
        return Longevity.Companion.isIgnoringBatteryOptimizations();
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static void requestBatteryOptimizationIgnore(Context context) {
        Longevity.Companion.requestIgnoringBatteryOptimizations();
    }
}
