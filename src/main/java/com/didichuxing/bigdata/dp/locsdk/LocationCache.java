package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * The last system fix the SDK accepted.
 */
final class LocationCache {

    private static volatile Location lastLocation;

    private LocationCache() {
    }

    static void save(Location location) {
        if (location != null) {
            lastLocation = location;
        }
    }
}
