/*
 * Stand-in for the maker's device-information helper (com.didi.sdk.util.SystemUtil). It reads
 * what Android gives an app of this target SDK; the app's context comes from AppContextHolder.
 */
package com.didi.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;

public final class SystemUtil {

    private SystemUtil() {
    }

    /** Apps targeting Android 10 get no IMEI; the Android id stands in, as the platform advises. */
    public static String getIMEI() {
        return getAndroidID();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        Context context = AppContextHolder.getAppContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Android hides the MAC address from apps, so there is none to give. */
    public static String getMacSerialno() {
        return "";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getServiceProvider(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperatorName();
    }

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    /** The distribution channel; a build from source has none. */
    public static String getChannelId() {
        return "";
    }
}
