/*
 * Stand-in for the Google Maps SDK's Polyline (play-services-maps is not on Maven Central): an id and
 * whether it has been removed from the map.
 */
package com.google.android.gms.maps.model;

public final class Polyline {

    private final String id;
    private boolean removed;

    public Polyline(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Only flags the polyline as removed; the Maps SDK's Polyline.remove takes it off the map.
     */
    public void remove() {
        removed = true;
    }
}
