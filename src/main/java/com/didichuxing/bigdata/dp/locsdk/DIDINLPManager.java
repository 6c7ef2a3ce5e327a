/*
 * Answers network-location requests asynchronously on the SDK's worker thread. start and stop
 * decide whether answers are given, setInterval sets the maximum age of a fix, and
 * updateGpsLocation is fed GPS fixes from outside. Each request captures the generation counter;
 * stop and cancelRequest bump it, so a request that is already posted is dropped without a
 * callback. best() picks, among fixes younger than the interval, the one with the smaller accuracy
 * radius.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import com.didichuxing.bigdata.dp.locsdk.trace.data.ETraceSource;

/**
 * Network location. The network location server is not part of this build; in its place a request
 * is answered from the platform's network fix, or from the last passive GPS fix when that is fresh
 * and more accurate. A fix older than the interval does not count.
 */
class DIDINLPManager {

    interface DIDINLPLocationCallback {
        void onDIDINLPLocationSucc(DIDILocation location);

        void onDIDINLPLocationFail(LocationError error);
    }

    private final LocationManager locationManager;
    private volatile boolean running;
    /**
     * Defaults to 60 s; any fix older than this is ignored.
     */
    private volatile long interval = 60 * 1000L;
    private volatile DIDILocation lastGpsLocation;
    /** Bumped by cancelRequest, so that answers to older requests are dropped. */
    private volatile int generation;

    DIDINLPManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    void start() {
        running = true;
    }

    void stop() {
        running = false;
        generation++;
    }

    void setInterval(long interval) {
        this.interval = interval;
    }

    void updateGpsLocation(DIDILocation location) {
        lastGpsLocation = location;
    }

    void cancelRequest() {
        generation++;
    }

    void requestLocation(final DIDINLPLocationCallback callback) {
        // Captured before posting; for example, a request made at generation 3 is discarded if a
        // cancel moves the counter to 4 before the runnable runs.
        final int requested = generation;
        new Handler(ThreadDispatcher.getWorker().getLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A stopped manager or a newer cancel means no callback at all, neither success
                // nor failure.
                if (!running || requested != generation) {
                    return;
                }
                DIDILocation answer = best();
                if (answer != null) {
                    callback.onDIDINLPLocationSucc(answer);
                } else {
                    LocationError error = new LocationError();
                    // 1000 is the error code set when no fix qualifies.
                    error.setErrNo(1000);
                    callback.onDIDINLPLocationFail(error);
                }
            }
        });
    }

    private DIDILocation best() {
        long now = DeviceUtils.now();
        Location network = null;
        try {
            network = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            Logger.log("DIDINLPManager: " + e.getMessage());
        }
        // Ages use wall-clock time; with an interval of 60000, a fix that is 61000 ms old is
        // dropped.
        if (network != null && now - network.getTime() > interval) {
            network = null;
        }
        DIDILocation gps = lastGpsLocation;
        if (gps != null && now - gps.getTimestamp() > interval) {
            gps = null;
        }
        // GPS wins only with a strictly smaller accuracy radius or when there is no network fix;
        // on a tie, the network fix is used.
        if (gps != null && (network == null || gps.getAccuracy() < network.getAccuracy())) {
            return gps;
        }
        // A null network fix gives null here, which requestLocation reports as a failure.
        return DIDILocation.fromLocation(network, ETraceSource.nlp, 0);
    }
}
