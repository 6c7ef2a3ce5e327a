/*
 * Immutable pair of target and zoom that Map passes to each camera listener on a move.
 */
package com.didi.common.map.model;

/**
 * Where the map camera looks: the centre point and the zoom level.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
