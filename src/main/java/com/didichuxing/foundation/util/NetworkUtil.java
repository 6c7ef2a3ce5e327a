/*
 * Each check gets the active network through activeNetwork. A null Context, a missing
 * ConnectivityManager or no active network all count as not connected.
 */
package com.didichuxing.foundation.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;

/**
 * The device's connectivity, read from ConnectivityManager's active network.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public interface NetworkInterfaceFilter {
        boolean accept(NetworkInterface networkInterface);
    }

    public interface InetAddressFilter {
        boolean accept(InetAddress inetAddress);
    }

    /**
     * Returns null for a null Context or when the system service is absent, so callers only need
     * to test for null.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Tests whether the network could be used, which can be true while isNetworkConnected is still
     * false.
     */
    public static boolean isAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "WIFI" or "MOBILE" (by the active network's type), or "NONE" when there is no connection.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not connected reports NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Every connected type other than Wi-Fi, ethernet included, reports MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
