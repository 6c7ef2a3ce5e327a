/*
 * Reads device identifiers, hardware and network details and the distribution channel, and plays a
 * vibration pattern. It does this by handing the application-wide context from AppContextHolder to
 * shared system helpers. Several getters catch exceptions or null results and fall back to an
 * empty string or a second source, so callers usually get a string rather than an error. All
 * methods are static and keep no state, so they can be called in any order once the application
 * context is available.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.content.PermissionChecker;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.util.DeviceUtils;

/**
 * 设备信息相关的工具
 */
public class DeviceInfoUtils {

    /**
     * 获取设备ID:注意需要权限 #READ_PHONE_STATE#
     */
    public static String getDeviceId() {
        String result = null;
        // The library device ID is consulted only when AppUtils.isEnabled() is true; otherwise
        // result stays null and falls through to the IMEI lookup below.
        if (AppUtils.isEnabled()) {
            result = DeviceUtils.getDeviceId(AppContextHolder.getAppContext());
        }

        // A null or empty first result triggers the IMEI fallback, and whatever that returns is
        // passed back as is, even if it is also empty.
        if (StringUtils.isEmpty(result)) {
            result = SystemUtil.getIMEI();
        }

        return result;
    }

    /**
     * 获取序列号
     */
    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {

        String serial = "";

        // On API 26 and above Build.getSerial is used, which can throw without the phone-state
        // permission; any exception is printed and the empty default is returned.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                if (PermissionChecker.checkCallingOrSelfPermission(AppContextHolder.getAppContext(), "android.permission.READ_PHONE_STATE") == 0) {
                    serial = Build.getSerial();
                } else {
                    serial = Build.getSerial();
                }
            } else {
                serial = Build.SERIAL;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return serial;
    }


    /**
     * 获取AndroidId
     */

    public static String getAndroidId() {

        String androidId = "";

        try {
            androidId = SystemUtil.getAndroidID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * 获取mac地址
     */
    public static String getMacSerialNumber() {
        return SystemUtil.getMacSerialno();
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        return SystemUtil.getModel();
    }

    /**
     * 获取sim卡运营商
     */
    public static String getServiceProvider() {
        return SystemUtil.getServiceProvider(AppContextHolder.getAppContext());
    }

    /**
     * 获取wifi ssid
     */
    public static String getWifiSsid() {

        WifiInfo wifiInfo = SystemUtil.getWifiInfo(AppContextHolder.getAppContext());
        // Returns the SSID as WifiInfo reports it, or an empty string when no WifiInfo is
        // available.
        if (wifiInfo != null) {
            return wifiInfo.getSSID();
        } else {
            return "";
        }
    }

    /**
     * 获取渠道
     */
    public static String getChannelId() {
        return SystemUtil.getChannelId();
    }


    public static String getDeviceUuid() {
        return DeviceUtils.getDeviceUuid(AppContextHolder.getAppContext());
    }


    public static void vibrate(long[] pattern) {

        // Does nothing at all when the vibrator service is unavailable.
        Vibrator vibrator = (Vibrator) AppContextHolder.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (pattern == null) {
                //振动模式，振动2000ms,停止100ms,继续...
                pattern = new long[]{100, 2000, 100, 2000, 100, 2000};
            }

            // Timings alternate off and on, starting with a delay. The default waits 100 ms and
            // then vibrates for 2000 ms, three times over, about 6.3 s in total. Repeat index -1
            // plays the pattern once. VibrationEffect exists only from API 26 (O), so older
            // releases use the long[] overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));

            } else {
                vibrator.vibrate(pattern, -1);
            }
        }
    }
}
