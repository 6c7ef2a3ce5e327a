package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the platform's GPS fixes to every registered listener. Updates are asked for while at least
 * one listener is registered (every second, on the SDK's worker thread).
 */
final class GpsManager {

    interface GPSListener {
        void onLocationChanged(Location location);
    }

    private static final GpsManager INSTANCE = new GpsManager();

    private final List<GPSListener> listeners = new CopyOnWriteArrayList<>();
    private LocationManager locationManager;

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

    synchronized void registerListener(Context context, GPSListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            try {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f,
                        platformListener, ThreadDispatcher.getWorker().getLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                Logger.log("GpsManager#register: " + e.getMessage());
            }
        }
    }

    synchronized void unregisterListener(Context context, GPSListener listener) {
        if (!listeners.remove(listener) || !listeners.isEmpty() || locationManager == null) {
            return;
        }
        try {
            locationManager.removeUpdates(platformListener);
        } catch (SecurityException e) {
            Logger.log("GpsManager#unregister: " + e.getMessage());
        }
    }
}
