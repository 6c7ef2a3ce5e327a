/*
 * Two process-wide volatile slots that update and save overwrite; a null argument is ignored, so
 * each slot keeps its previous value.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * The last system fix the SDK accepted, and the last fix it handed out.
 */
final class LocationCache {

    private static volatile Location lastLocation;
    private static volatile DIDILocation lastDelivered;

    private LocationCache() {
    }

    static void update(DIDILocation location) {
        if (location != null) {
            lastDelivered = location;
        }
    }

    static void save(Location location) {
        if (location != null) {
            lastLocation = location;
        }
    }
}
