/*
 * Wraps Android network-provider location updates in a singleton. setContext must run first
 * because it obtains the LocationManager. start registers a listener that runs on the worker
 * thread's looper with a 1 s interval. The listener filters fixes and keeps the last accepted one
 * together with its time. getLastLocation returns that fix only while it is under 20 s old. If
 * registration threw SecurityException, a call that finds no fix re-registers at most every 15 s,
 * once permission is granted.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

class OSNLPManager {
    private Context context;

    private LocationManager locationManager;

    private long lastRestartTime;

    /**
     * Written by the listener on the worker thread and read by getLastLocation callers, hence
     * volatile.
     */
    private volatile long lastFixTime = 0;
    private volatile Location lastLocation = null;

    private volatile boolean running = false;
    /**
     * True only when the most recent registration attempt threw SecurityException. restartIfNeeded
     * uses it to decide whether to retry.
     */
    private boolean permissionDenied = false;

    private OSNLPManager() {
    }

    void setContext(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static OSNLPManager getInstance() {
        return OSNLPManagerSingleHolder.sInstance;
    }

    private static class OSNLPManagerSingleHolder {
        private static OSNLPManager sInstance = new OSNLPManager();
    }

    synchronized void start() {
        requestUpdates(false);
    }

    /**
     * restart=true bypasses the running guard to register again. running is set before the
     * attempt, so it stays true even after a failure, which restartIfNeeded requires.
     */
    private synchronized void requestUpdates(boolean restart) {
        if (this.running && !restart) {
            return;
        }
        this.running = true;

        try {
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1000,
                    0.0f,
                    nlpListener,
                    ThreadDispatcher.getWorker().getLooper());
            this.permissionDenied = false;
        } catch (SecurityException e) {
            this.permissionDenied = true;
            Logger.log("mOSNLPManager#start: exception:" + e.getMessage());
        } catch (Exception e) {
            // Failures other than permission clear the flag, so no automatic retry follows them.
            this.permissionDenied = false;
            Logger.log("mOSNLPManager#start: exception:" + e.getMessage());
        }
    }

    synchronized void stop() {
        if (!this.running) {
            return;
        }
        try {
            locationManager.removeUpdates(nlpListener);
        } catch (SecurityException e) {
            Logger.log("mOSNLPManager#stop: exception:" + e.getMessage());
        } catch (Exception e) {
            Logger.log("mOSNLPManager#stop: exception:" + e.getMessage());
        }
        // Cleared even if removeUpdates threw.
        this.running = false;
    }

    // 之前因权限失败时，每 15 秒最多重试一次
    private synchronized void restartIfNeeded() {
        if (!this.running || !this.permissionDenied
                || locationManager == null
                || context == null) {
            return;
        }

        // Example: last attempt at 10 s and now 24 s means 14 s have passed, so skip; at 26 s,
        // retry. The timestamp updates before the permission check, so a missing permission also
        // waits another 15 s.
        if (SystemClock.elapsedRealtime() - lastRestartTime > 15 * 1000) {
            lastRestartTime = SystemClock.elapsedRealtime();
            if (DeviceUtils.hasLocationPermission(context )) {
                requestUpdates(true);
            }
        }
    }

    /**
     * Example: a fix taken at t and read at t+21 s is cleared and null is returned. Clearing the
     * field makes later callers get null until a new fix arrives. Both times come from
     * DeviceUtils.now, so they are comparable.
     */
    Location getLastLocation() {
        if (DeviceUtils.isValidLocation(lastLocation)) {
            long now = DeviceUtils.now();
            if (now - lastFixTime > 20 * 1000) {
                lastLocation = null;
            }
        } else {
            lastLocation = null;
        }
        if (lastLocation == null) {
            restartIfNeeded();
        }
        return lastLocation;
    }

    private LocationListener nlpListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!DeviceUtils.isValidLocation(location)) {
                return;
            }

            // Setting GlobalConfig.skipNlpFilter skips the ignore, disabled and filtered checks
            // entirely.
            if (!GlobalConfig.skipNlpFilter
                    && (DeviceUtils.shouldIgnoreNlp(context) || DeviceUtils.isNlpDisabled() || DeviceUtils.isFilteredLocation(location))) {
                return;
            }

            // Reads as (lat 0 and lon 0) or accuracy <= 0. Such fixes are logged and dropped, and
            // the previous fix stays.
            if (location.getLatitude() == 0 && location.getLongitude() == 0 || location.getAccuracy() <= 0.0f) {
                Logger.log("zero nlp location: " + location);
            } else {
                // Only accepted fixes are cached and set the freshness time.
                LocationCache.save(location);
                lastLocation = location;
                lastFixTime = DeviceUtils.now();
            }
        }

        // Required by LocationListener and intentionally empty.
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
}
