/*
 * Static helpers the location SDK uses to read the clock and to check permissions, fix validity,
 * airplane mode and whether Play services' location classes are present.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;

/**
 * Device checks of the location SDK.
 */
final class DeviceUtils {

    private DeviceUtils() {
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Coordinate type of platform fixes: WGS84. */
    static final int COORDINATE_WGS84 = 0;

    /**
     * Whether Google Play services' location API is in this build.
     */
    static boolean isPlayServiceAvailable() {
        try {
            // Looking the class up by name tells whether the library is on the classpath without
            // linking against it.
            Class.forName("com.google.android.gms.location.LocationServices");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    static int getCoordinateType() {
        return COORDINATE_WGS84;
    }

    static boolean hasLocationPermission(Context context) {
        // Either fine or coarse location permission is enough.
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A fix with coordinates on the globe.
     */
    static boolean isValidLocation(Location location) {
        // Rejects NaN and out-of-range coordinates, such as latitude 91 or longitude -181; a fix
        // at 0,0 passes.
        return location != null
                && !Double.isNaN(location.getLatitude()) && !Double.isNaN(location.getLongitude())
                && Math.abs(location.getLatitude()) <= 90 && Math.abs(location.getLongitude()) <= 180;
    }

    /**
     * Network fixes are not taken in airplane mode: without a radio they are stale.
     */
    static boolean shouldIgnoreNlp(Context context) {
        // A null context gives false, so network fixes are not ignored; the setting's default of 0
        // also counts as not in airplane mode.
        return context != null
                && Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    static boolean isNlpDisabled() {
        return false;
    }

    /**
     * A fix that a mock location app made.
     */
    static boolean isFilteredLocation(Location location) {
        // A null fix is not filtered; isFromMockProvider is the platform's flag for fixes that
        // come from a test provider.
        return location != null && location.isFromMockProvider();
    }
}
