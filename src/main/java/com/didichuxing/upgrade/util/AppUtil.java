/*
 * Static helpers that read the app's package info, the active network, the phone operator and a
 * host's address. init must run first, because getContext, getVersionCode and getNetworkType read
 * the context it stores. Before init they work on a null context. getVersionName and getOperator
 * take their context from the caller instead.
 */
package com.didichuxing.upgrade.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.net.InetAddress;

/**
 * What the upgrade SDK reads of the app and the device: version, network, operator, a host's
 * address.
 */
public final class AppUtil {
    /**
     * Written by init and read by the other helpers; it is volatile so a write on one thread is
     * seen by reads on others.
     */
    private static volatile Context appContext;

    private AppUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo(appContext);
        // Missing package info gives 0 rather than an error.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** "WIFI", "MOBILE" and so on, or "NONE" when not connected. */
    public static String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network == null || !network.isConnected() ? "NONE" : network.getTypeName();
    }

    public static String getOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    /** The address the URL's host resolves to, or "" when it does not resolve. */
    public static String getIp(String url) {
        try {
            // Parses the URL's host and resolves it with a blocking lookup, and any exception, an
            // unknown host included, becomes "". A URL with no host passes null, which InetAddress
            // resolves to the loopback address rather than failing.
            return InetAddress.getByName(Uri.parse(url).getHost()).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
