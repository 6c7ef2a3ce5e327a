package com.didi.common.map.api;

import android.content.Context;

/**
 * Tells whether Google Play services can back the Google map on this device.
 */
public interface GooglePlayServicesChecker {

    /**
     * @return a Play services ConnectionResult code, SUCCESS (0) when usable
     */
    int isGooglePlayServicesAvailable(Context context);
}
