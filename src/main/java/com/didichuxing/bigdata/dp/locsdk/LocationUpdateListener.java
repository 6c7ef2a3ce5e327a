/*
 * A single callback that strategies call for each fix they produce unasked.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * Told of each fix a strategy produces on its own, with the interval it was asked at (0: as they
 * come).
 */
public interface LocationUpdateListener {
    void onLocationUpdate(DIDILocation location, long interval);
}
