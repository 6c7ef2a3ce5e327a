/*
 * Cannot be instantiated; it only holds the callback through which a one-shot request reports
 * either a fix or an error.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * The location SDK's answers to a single location request.
 */
final class LocConfessor {

    private LocConfessor() {
    }

    interface RetrieveLocationCallback {
        void onLocationChanged(DIDILocation location);

        void onLocationError(int errNo, LocationError error);
    }
}
