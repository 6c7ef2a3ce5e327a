/*
 * LocationService delivers each fix on the main looper.
 */
package com.didi.foundation.sdk.location;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

/**
 * Told of each new location fix.
 */
public interface LocationCallback {

    void onLocationChanged(DIDILocation location);
}
