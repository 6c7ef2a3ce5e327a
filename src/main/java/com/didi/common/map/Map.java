/*
 * Keeps the markers it places, each under a caller's tag and in insertion order, together with the
 * vendor element each marker was built from. Removing a marker therefore forgets it and also
 * removes its element from the vendor map. addMarker asks the adapter for an element, wraps it in
 * a Marker and records it in both maps, and removeMarker undoes both. Camera listeners are held
 * without duplicates and are called in registration order when the vendor adapter reports a move
 * through onCameraChange.
 */
package com.didi.common.map;

import android.view.View;

import com.didi.common.map.api.MarkerElement;
import com.didi.common.map.api.ScreenProjection;
import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.GroundOverlay;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The vendor-neutral map: it keeps the markers it added by tag and the camera listeners, and asks
 * its vendor adapter for marker elements and the screen projection.
 */
public class Map {

    /**
     * What a map vendor's adapter gives the map.
     */
    public interface Adapter {

        MarkerElement addMarker(MarkerOptions options);

        ScreenProjection getScreenProjection();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);
    }

    public interface OnGroundOverlayClickListener {
        void onGroundOverlayClick(GroundOverlay overlay);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);
    }

    public interface InfoWindowAdapter {

        /**
         * Where an info window sits around its marker.
         */
        enum Position {
            TOP, BOTTOM, LEFT, LEFT_TOP, LEFT_BOTTOM, RIGHT, RIGHT_TOP, RIGHT_BOTTOM
        }

        View getInfoWindow(Marker marker);
    }

    private final Adapter adapter;
    /**
     * Tag to marker, in insertion order; a tag holds at most one marker at a time.
     */
    private final java.util.Map<String, Marker> markers = new LinkedHashMap<>();
    /**
     * Keys are compared by reference, not equals, so two markers with equal content each keep
     * their own element.
     */
    private final java.util.Map<Marker, MarkerElement> elements = new IdentityHashMap<>();
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();

    public Map(Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds a new Projection on each call over the adapter's current screen projection; a null
     * projection makes every conversion return null.
     */
    public Projection getProjection() {
        return new Projection(adapter.getScreenProjection());
    }

    /**
     * Adds a marker under the tag; a marker already under that tag is removed first.
     */
    public Marker addMarker(String tag, MarkerOptions options) {
        // The old entry is taken out here so the tag is free; removeMarker then removes its
        // element. E.g. addMarker("car", a) and then addMarker("car", b) leave only b's element on
        // the map.
        Marker old = markers.remove(tag);
        if (old != null) {
            removeMarker(old);
        }
        MarkerElement element = adapter.addMarker(options);
        // Both maps must get the marker so removeMarker can find its tag by value and its element
        // by identity.
        Marker marker = new Marker(element);
        marker.setImpl(options);
        markers.put(tag, marker);
        elements.put(marker, element);
        return marker;
    }

    public void removeMarker(Marker marker) {
        if (marker == null) {
            return;
        }
        // Drops the first tag entry holding this marker. A marker not added through this map finds
        // no entry and no element, so the call does nothing.
        markers.values().remove(marker);
        MarkerElement element = elements.remove(marker);
        if (element != null) {
            element.remove();
        }
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        // A null listener, or one already registered by equals, is ignored, so each listener is
        // told once per move.
        if (listener != null && !cameraChangeListeners.contains(listener)) {
            cameraChangeListeners.add(listener);
        }
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.remove(listener);
    }

    /**
     * Called by the vendor adapter when the camera moved.
     */
    public void onCameraChange(CameraPosition position) {
        // Iterates a copy so a listener may add or remove listeners while it is being told; such
        // changes apply from the next move.
        for (OnCameraChangeListener listener : new ArrayList<>(cameraChangeListeners)) {
            listener.onCameraChange(position);
        }
    }
}
