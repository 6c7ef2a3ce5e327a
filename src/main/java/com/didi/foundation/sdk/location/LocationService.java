/*
 * A process-wide singleton that must get init before it can read any location. Fixes come from one
 * provider, network when the locate mode is SAVE_GPS_POWER and GPS otherwise, at the interval of
 * the interval mode. Changing either mode or adding a callback registers the listener again. Each
 * fix is stored as the last location and passed to all callbacks, and before the first fix
 * getLastLocation falls back to the provider's last known location.
 */
package com.didi.foundation.sdk.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.Config;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's location through Android's LocationManager: the last fix, and updates for the
 * callbacks, at the interval and with the providers the modes allow. Without a location
 * permission there are no fixes, and latitude and longitude read 0.
 */
public final class LocationService {

    /**
     * Holder class: INSTANCE is built on the first getInstance call, and class loading makes that
     * thread-safe.
     */
    private static final class Singleton {
        static final LocationService INSTANCE = new LocationService();
    }

    public static LocationService getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Copy-on-write, so the delivery loop can run while callbacks are added from another thread.
     */
    private final CopyOnWriteArrayList<LocationCallback> callbacks = new CopyOnWriteArrayList<>();
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Stored before the callbacks run, so a callback that calls getLastLocation sees this
            // fix.
            lastLocation = location;
            DIDILocation fix = new DIDILocation(location);
            for (LocationCallback callback : callbacks) {
                callback.onLocationChanged(fix);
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

    private Context context;
    private volatile Location lastLocation;
    /**
     * Until a setter changes them, updates use the battery-saving interval and the network
     * provider.
     */
    private DIDILocationUpdateOption.IntervalMode intervalMode = DIDILocationUpdateOption.IntervalMode.MORE_BATTERY_SAVE;
    private Config.LocateMode locateMode = Config.LocateMode.SAVE_GPS_POWER;

    private LocationService() {
    }

    public void init(Context context) {
        // Keeps the application context so the singleton holds no activity; context must not be
        // null.
        this.context = context.getApplicationContext();
    }

    public void setIntervalMode(DIDILocationUpdateOption.IntervalMode mode) {
        intervalMode = mode;
        // Takes effect at once only when there are callbacks and a location permission; otherwise
        // it applies at the next restart.
        restartUpdates();
    }

    public void setLocateMode(Config.LocateMode mode) {
        locateMode = mode;
        restartUpdates();
    }

    public void addLocationCallback(LocationCallback callback) {
        // addIfAbsent ignores a callback that is already present, so no callback gets a fix twice.
        callbacks.addIfAbsent(callback);
        restartUpdates();
    }

    public DIDILocation getLastLocation() {
        Location location = lastLocation;
        // lastLocation is null until the first update, so the provider's cached fix is asked for
        // instead; without permission the result stays null.
        if (location == null && permitted()) {
            location = lastKnown();
        }
        // Each call wraps the platform Location in a new DIDILocation.
        return location == null ? null : new DIDILocation(location);
    }

    public double getLatitude() {
        DIDILocation location = getLastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        DIDILocation location = getLastLocation();
        return location == null ? 0 : location.getLongitude();
    }

    private String provider() {
        // E.g. SAVE_GPS_POWER gives the network provider, and any other mode gives GPS.
        return locateMode == Config.LocateMode.SAVE_GPS_POWER ? LocationManager.NETWORK_PROVIDER
                : LocationManager.GPS_PROVIDER;
    }

    private boolean permitted() {
        // Either the fine or the coarse permission counts; a null context, before init, counts as
        // not permitted.
        return context != null
                && (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @SuppressLint("MissingPermission")
    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager == null ? null : manager.getLastKnownLocation(provider());
    }

    @SuppressLint("MissingPermission")
    private void restartUpdates() {
        // Returns early when there are no callbacks or no permission, so no updates are requested
        // that no one would receive.
        if (callbacks.isEmpty() || !permitted()) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // When the provider is disabled, the method returns before removeUpdates, so any earlier
        // request stays in place.
        if (manager == null || !manager.isProviderEnabled(provider())) {
            return;
        }
        // Removing first keeps the listener registered once, with the new provider and interval,
        // instead of adding a second request beside the old one.
        manager.removeUpdates(listener);
        // A minimum distance of 0 leaves the interval as the only limit; the main looper delivers
        // the fixes, so callbacks run on the main thread.
        manager.requestLocationUpdates(provider(), intervalMode.intervalMillis, 0f, listener, Looper.getMainLooper());
    }
}
