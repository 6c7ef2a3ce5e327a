/*
 * Stand-in for the Google Maps SDK's GroundOverlay (play-services-maps is not on Maven Central): an id and
 * whether it has been removed from the map.
 */
package com.google.android.gms.maps.model;

public final class GroundOverlay {

    private final String id;
    private boolean removed;

    public GroundOverlay(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Only flags the overlay as removed; the Maps SDK's GroundOverlay.remove takes it off the map.
     */
    public void remove() {
        removed = true;
    }
}
