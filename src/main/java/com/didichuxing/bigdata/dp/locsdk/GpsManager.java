/*
 * A process-wide singleton that shares one platform GPS registration among many listeners. start,
 * stop, registerListener and unregisterListener each change the wanted state and call update,
 * which adds or removes the platform registration only when that state flips. All four are
 * synchronized, so started, requesting and locationManager change under one lock. Fixes arrive on
 * the SDK worker thread.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the platform's GPS fixes to every registered listener. Updates are asked for (every second,
 * on the SDK's worker thread) while the manager is started or at least one listener is registered.
 */
final class GpsManager {

    interface GPSListener {
        void onLocationChanged(Location location);
    }

    private static final GpsManager INSTANCE = new GpsManager();

    /**
     * Copy-on-write lets the platform callback iterate while listeners are added or removed under
     * the lock.
     */
    private final List<GPSListener> listeners = new CopyOnWriteArrayList<>();
    private LocationManager locationManager;
    private boolean started;
    /**
     * Whether the platform registration is in place; comparing it with the wanted state avoids
     * duplicate requests or removals.
     */
    private boolean requesting;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            for (GPSListener listener : listeners) {
                listener.onLocationChanged(location);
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

    private GpsManager() {
    }

    static GpsManager getInstance() {
        return INSTANCE;
    }

    synchronized void start(Context context, Config.LocateMode mode) {
        started = true;
        update(context);
    }

    synchronized void stop() {
        started = false;
        update(null);
    }

    synchronized void registerListener(Context context, GPSListener listener) {
        // A listener is added only once; a repeat or a null changes nothing.
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        update(context);
    }

    synchronized void unregisterListener(Context context, GPSListener listener) {
        listeners.remove(listener);
        update(context);
    }

    private void update(Context context) {
        // A stopped manager with one listener left still wants updates; a stopped manager with
        // none removes them.
        boolean wanted = started || !listeners.isEmpty();
        if (wanted == requesting) {
            return;
        }
        // The system service is fetched once, from the application context; stop passes null,
        // which is enough because the service is already held whenever updates were requested.
        if (locationManager == null && context != null) {
            locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
        if (locationManager == null) {
            return;
        }
        try {
            if (wanted) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f,
                        platformListener, ThreadDispatcher.getWorker().getLooper());
            } else {
                locationManager.removeUpdates(platformListener);
            }
            // Set only when the call succeeds, so a failed request is tried again on the next
            // update.
            requesting = wanted;
        } catch (SecurityException | IllegalArgumentException e) {
            Logger.log("GpsManager: " + e.getMessage());
        }
    }
}
