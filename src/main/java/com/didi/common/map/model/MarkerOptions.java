/*
 * Mutable, chainable set of marker settings. Map.addMarker passes it to the vendor adapter to
 * build the element, and to the Marker through setImpl. Fields that are never set keep their
 * defaults: no title, rotation 0, fully opaque, not draggable, not flat and duration 0.
 */
package com.didi.common.map.model;

import com.didi.common.map.api.OverlayOptions;

/**
 * The options of a marker that a map element applies: position, icon, anchor and the flags the
 * vendor marker takes. The anchor is a fraction of the icon, (0.5, 1) being its bottom centre.
 */
public class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    /**
     * With the default anchor the icon's tip sits on the position; e.g. a 40 by 60 icon is drawn
     * 20 px left of the point and 60 px above it.
     */
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float rotation;
    private float alpha = 1f;
    private boolean draggable;
    private boolean flat;
    /** Length of the marker's appear animation in ms. */
    private long duration;

    /**
     * Setters return this so options chain, e.g. new
     * MarkerOptions().setPosition(p).setIcon(i).setAnchor(0.5f, 0.5f).
     */
    public MarkerOptions setPosition(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * A null icon is stored as given; BitmapDescriptorFactory returns null for a null bitmap.
     */
    public MarkerOptions setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /**
     * No range check: u and v are stored exactly as passed.
     */
    public MarkerOptions setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public MarkerOptions setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getRotation() {
        return rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isFlat() {
        return flat;
    }
}
