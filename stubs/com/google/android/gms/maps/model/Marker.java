/*
 * Stand-in for the Google Maps SDK's marker (play-services-maps is not on Maven Central): it keeps
 * the state the map adapter sets; nothing is drawn. Removing it hides its info window.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final String id;
    private Object tag;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float infoWindowAnchorU = 0.5f;
    private float infoWindowAnchorV;
    private float rotation;
    private float alpha = 1f;
    private float zIndex;
    private boolean visible = true;
    private boolean draggable;
    private boolean flat;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * There is no setTag here, so this is always null; the Maps SDK's Marker returns what setTag
     * stored.
     */
    public Object getTag() {
        return tag;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public void setInfoWindowAnchor(float u, float v) {
        infoWindowAnchorU = u;
        infoWindowAnchorV = v;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    /**
     * There is no showInfoWindow here, so this is always false; in the Maps SDK it is true while
     * the window is open.
     */
    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void remove() {
        infoWindowShown = false;
        removed = true;
    }
}
