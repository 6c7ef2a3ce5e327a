/*
 * Small helpers for the location experiments: a flag check, and a logged distance and time between
 * two fixes.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * Compares each new fix with the one before it, for the location SDK's experiments; the distance
 * moved goes to the SDK log.
 */
final class AbTestUtils {

    private AbTestUtils() {
    }

    /**
     * An experiment runs when its flag is set (above 0).
     */
    static boolean isEnabled(int flag) {
        return flag > 0;
    }

    /**
     * Logs nothing when either fix is null; distanceBetween writes metres into distance[0], and
     * the time is the difference of the two timestamps, so fixes taken at 1000 and 4000 ms give
     * 3000 ms.
     */
    static void compareLocations(DIDILocation last, DIDILocation current, String type) {
        if (last == null || current == null) {
            return;
        }
        float[] distance = new float[1];
        Location.distanceBetween(last.getLatitude(), last.getLongitude(),
                current.getLatitude(), current.getLongitude(), distance);
        Logger.log("location " + type + " moved " + distance[0] + " m in "
                + (current.getTimestamp() - last.getTimestamp()) + " ms");
    }
}
