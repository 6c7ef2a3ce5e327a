/*
 * Decides hardware acceleration once per process from the device identity. isTargetDevice runs
 * during class initialization, and its result is kept in a static flag. On a matching device,
 * window-level acceleration is skipped and only the views passed in get a hardware layer. On every
 * other device the activity window gets the acceleration flag and the view overload does nothing.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.ability.log.Logger;

/**
 * 此工具类处理设备硬件加速
 */
public class HardwareAccelerator {

    private static Logger log = Logger.getLogger("HardwareAccelerated");

    /**
     * 当前是否为指定设备
     */
    private static boolean isHardwareAccelerated = isTargetDevice();

    /**
     * On the matched device this only logs and returns, leaving the window untouched; elsewhere it
     * sets the window acceleration flag.
     */
    public static void applyHardwareAcceleration(@NonNull Activity activity) {

        if (isHardwareAccelerated) {
            log.info("关闭X304L硬件加速");
            return;
        }
        log.info("开启设备硬件加速");
        enableWindowHardwareAcceleration(activity);
    }

    public static void applyHardwareAcceleration(View view) {
        if (isHardwareAccelerated) {
            enableViewHardwareAcceleration(view);
        }
    }

    /**
     * 对特定的view开启硬件加速
     */
    private static void enableViewHardwareAcceleration(View view) {
        if (view == null) {
            return;
        }
        log.debug("enableHardwareAcceleration " + view);
        // LAYER_TYPE_HARDWARE renders this view into an offscreen hardware layer; the null paint
        // keeps the default layer paint.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * 对app开启硬件加速
     */
    private static void enableWindowHardwareAcceleration(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * 当前是否为指定设备
     */
    public static boolean isTargetDevice() {

        // All four properties must match: the model must contain the target model string, the
        // manufacturer must match ignoring case, the release must be exactly 8.1.0, and the
        // fingerprint must contain the build tag. Any exception, such as a null property, is
        // printed and the method reports false.
        try {
            String model = Build.MODEL;
            //设备生产商
            String manufacturer = Build.MANUFACTURER;
            //系统版本，如8.1.0
            String osVersion = Build.VERSION.RELEASE;
            String codename = Build.FINGERPRINT;
            log.info("model = " + model + ", manufacturer = " + manufacturer + ", osVersion = " + osVersion + ", codename = " + codename);
            //联想 TB-X304L
            return model.contains("TB-X304L") && manufacturer.equalsIgnoreCase("LENOVO") && osVersion.equals("8.1.0") && codename.contains("S001013_181031_ROW");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
