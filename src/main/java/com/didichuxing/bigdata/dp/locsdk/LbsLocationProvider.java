/*
 * Gathers fixes from the platform LocationManager into a volatile field that getLastLocation
 * reads. setMode has to come before start, because start reads the mode once to choose the
 * provider. Updates arrive on the SDK worker thread's looper, so the listener runs there while
 * getLastLocation may run on any thread. stop removes the same listener object that start
 * registered.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Fixes without Play services: mode 0 listens to what other apps' requests bring in (the passive
 * provider), any other mode asks the network provider itself.
 */
class LbsLocationProvider {

    private final LocationManager locationManager;
    private int mode;
    /**
     * Written by the listener on the worker thread and read by any caller; volatile so a reader
     * sees the newest fix.
     */
    private volatile Location lastLocation;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // A fix that DeviceUtils rejects is dropped, so the previous fix stays in place.
            if (DeviceUtils.isValidLocation(location)) {
                lastLocation = location;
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

    LbsLocationProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    void setMode(int mode) {
        this.mode = mode;
    }

    void start() {
        // The mode is read only here, so a setMode after start takes effect at the next start.
        String provider = mode == 0 ? LocationManager.PASSIVE_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            // Asks for an update at most every 1000 ms, with no minimum distance between fixes.
            locationManager.requestLocationUpdates(provider, 1000, 0f, listener,
                    ThreadDispatcher.getWorker().getLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing permission or an unknown provider is only logged; no updates then arrive,
            // and getLastLocation keeps returning the old fix or null.
            Logger.log("LbsLocationProvider#start: " + e.getMessage());
        }
    }

    void stop() {
        locationManager.removeUpdates(listener);
    }

    /**
     * The last fix, or null; the error argument is not filled.
     */
    DIDILocation getLastLocation(LocationError error) {
        // Read once into a local so the null check and the wrapping use the same fix, even if the
        // listener replaces it in between.
        Location location = lastLocation;
        return location == null ? null : new DIDILocation(location);
    }
}
