/*
 * Requests updates from the platform's fused provider, relays each fix to a single listener, and
 * keeps the latest fix for getLastLocation. start registers on the SDK worker looper, so callbacks
 * arrive on that thread, and stop removes the registration. setListener may be called at any time,
 * and while the listener is null, fixes are only recorded.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Fused fixes. Google Play services' fused provider is not part of this build; the platform's own
 * fused provider does the same work, so updates are asked of it.
 */
class GoogleFLPManager {

    interface GoogleFLPListener {
        void onLocationChanged(Location location);
    }

    private final LocationManager locationManager;
    private volatile GoogleFLPListener listener;
    private volatile Location lastLocation;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The fix is stored before the listener runs, so the listener already sees it from
            // getLastLocation.
            lastLocation = location;
            GoogleFLPListener current = listener;
            if (current != null) {
                current.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    GoogleFLPManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    void setListener(GoogleFLPListener listener) {
        this.listener = listener;
    }

    void start(long intervalMillis) {
        try {
            // A minimum distance of 0 means every fix at the interval is delivered; a missing
            // provider or permission throws, which is only logged, and then no fixes arrive.
            locationManager.requestLocationUpdates(LocationManager.FUSED_PROVIDER, intervalMillis, 0f,
                    platformListener, ThreadDispatcher.getWorker().getLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Logger.log("GoogleFLPManager#start: " + e.getMessage());
        }
    }

    void stop() {
        locationManager.removeUpdates(platformListener);
    }

    /**
     * The last fused fix, or null before the first one.
     */
    Location getLastLocation() {
        return lastLocation;
    }
}
