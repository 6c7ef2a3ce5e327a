/*
 * Stand-in for the analytics SDK (Omega): a caught error is written to the log.
 */
package com.didichuxing.omega.sdk.analysis;

import android.util.Log;

public final class Tracker {

    private Tracker() {
    }

    public static void trackError(String name, Throwable error) {
        Log.i("Omega", "error " + name, error);
    }
}
