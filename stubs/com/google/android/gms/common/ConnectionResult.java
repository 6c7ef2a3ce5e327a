/*
 * Stand-in for Google Play services' result codes (play-services-base is not on Maven Central):
 * the codes the map adapter's availability check uses.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
