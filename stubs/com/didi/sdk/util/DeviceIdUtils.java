/*
 * Stand-in for the maker's device-id helper (com.didi.sdk.util.DeviceIdUtils): the device's
 * Android id.
 */
package com.didi.sdk.util;

public final class DeviceIdUtils {

    private DeviceIdUtils() {
    }

    public static String getDeviceId() {
        return SystemUtil.getAndroidID();
    }
}
