/*
 * Stand-in for the Google Maps SDK's marker options (play-services-maps is not on Maven Central):
 * only the z-index that the map adapter reads.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private float zIndex;

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public float getZIndex() {
        return zIndex;
    }
}
