/*
 * Adapts a Google Maps Marker to the MarkerElement contract, holding the native marker, the
 * options it was created from and listeners exposed through getters. Setters forward to the native
 * marker and become no-ops once remove has cleared it, so that reference is the state the methods
 * check. The nested animator listeners drive alpha, position and rotation from ValueAnimator
 * updates and relay start and end events to animationListener; each update listener cancels its
 * own animator after the marker is gone.
 */
package com.didi.common.map.adapter.googlemapadapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.api.MarkerElement;
import com.didi.common.map.adapter.googlemapadapter.converter.Converter;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.animation.AnimationListener;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;

public class MarkerDelegate implements MarkerElement{

    private GoogleMap googleMap;
    private MarkerOptions markerOptions;
    /**
     * Package-private so the nested animator listeners can reach it; remove sets it to null, which
     * the guarded methods treat as the removed state.
     */
    Marker marker;
    /**
     * Read at callback time by AnimationListenerForwarder; while it is null, animation start and
     * end events are dropped.
     */
    AnimationListener animationListener;
    private int zIndex = 0;

    /**
     * These listeners live only in this object; storing them does not touch the native marker.
     */
    private Map.OnMarkerClickListener markerClickListener;
    private Map.OnMarkerDragListener markerDragListener;
    private Map.InfoWindowAdapter infoWindowAdapter;
    private Map.OnInfoWindowClickListener infoWindowClickListener;

    public MarkerDelegate(Marker m,MarkerOptions options, GoogleMap googleMap) {
        this.googleMap = googleMap;
        markerOptions = options;
        marker = m;
        // The float z-index is truncated to an int, e.g. 2.7 becomes 2.
        zIndex = (int) options.getZIndex();
    }

    /**
     * Lets a ValueAnimator move between two Google LatLngs along the great-circle path instead of
     * blending latitude and longitude linearly; fraction 0.5 gives the spherical midpoint.
     */
    private class LatLngTypeEvaluator implements TypeEvaluator<com.google.android.gms.maps.model.LatLng> {
        @Override
        public com.google.android.gms.maps.model.LatLng evaluate(float fraction,
                com.google.android.gms.maps.model.LatLng startValue,
                com.google.android.gms.maps.model.LatLng endValue) {
            return SphericalUtil.interpolate(startValue, endValue, fraction);
        }
    }

    //*******************     MapElement    **********************//

    @Override
    public void remove() throws MapNotExistApiException {
        if (marker == null) {
            return;
        }
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        }
        marker.remove();
        // Clearing the reference turns later calls into no-ops and lets running animator listeners
        // notice the removal and cancel themselves.
        marker = null;
    }

    @Override
    public String getId() throws MapNotExistApiException {
        return marker == null ? null : marker.getId();
    }

    @Override
    public void setPosition(LatLng latLng) throws MapNotExistApiException {
        if (marker == null) {
            return;
        }
        marker.setPosition(Converter.toGoogleLatLng(latLng));
    }

    Map.InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /**
     * The model Marker argument is unused; unlike setMarkerClickListener, the listener is dropped
     * when the marker was already removed.
     */
    @Override
    public void setInfoWindowClickListener(Map.OnInfoWindowClickListener listener, com.didi.common.map.model.Marker m) throws MapNotExistApiException {
        if(marker == null) {
            return;
        }
        infoWindowClickListener = listener;
    }

    Map.OnInfoWindowClickListener getInfoWindowClickListener() {
        return infoWindowClickListener;
    }

    /**
     * The Context argument is unused; the model descriptor is converted by Converter before being
     * applied.
     */
    @Override
    public void setIcon(Context context, BitmapDescriptor icon) throws MapNotExistApiException {
        if (marker == null) {
            return;
        }
        final com.google.android.gms.maps.model.BitmapDescriptor descriptor = Converter.toGoogleBitmapDescriptor(icon);
        marker.setIcon(descriptor);
    }

    @Override
    public void setInfoWindowAnchor(float anchorU, float anchorV) throws MapNotExistApiException {
        if (marker == null) {
            return;
        }
        marker.setInfoWindowAnchor(anchorU, anchorV);
    }

    @Override
    public Object getNativeObject() {
        return marker;
    }

    /**
     * The parameter shadows the markerOptions field, which keeps the options from construction.
     * Title, snippet, position and icon change only when the incoming value is present, so a
     * partial options object leaves them alone; anchor, rotation, alpha, visibility, z-index,
     * draggability and flatness are always overwritten, so their defaults in the options replace
     * the current values.
     */
    @Override
    public void applyOptions(com.didi.common.map.model.MarkerOptions markerOptions) throws MapNotExistApiException {
        if (marker == null || markerOptions == null) {
            return;
        }
        if (markerOptions.getTitle() != null) {
            marker.setTitle(markerOptions.getTitle());
        }
        if (markerOptions.getSnippet() != null) {
            marker.setSnippet(markerOptions.getSnippet());
        }
        com.google.android.gms.maps.model.LatLng latLng = Converter.toGoogleLatLng(markerOptions.getPosition());
        // A null conversion result leaves the marker at its current position.
        if (latLng != null) {
            marker.setPosition(latLng);
        }

        com.google.android.gms.maps.model.BitmapDescriptor bitmapDescriptor = Converter.toGoogleBitmapDescriptor(markerOptions.getIcon());
        if (bitmapDescriptor != null) {
            marker.setIcon(bitmapDescriptor);
        }

        marker.setAnchor(markerOptions.getAnchorU(), markerOptions.getAnchorV());
        marker.setRotation(markerOptions.getRotation());
        marker.setAlpha(markerOptions.getAlpha());
        marker.setVisible(markerOptions.isVisible());
        marker.setZIndex(markerOptions.getZIndex());
        marker.setDraggable(markerOptions.isDraggable());
        marker.setFlat(markerOptions.isFlat());
    }

    /**
     * Stored even after removal, and the model Marker argument is ignored.
     */
    @Override
    public void setMarkerClickListener(Map.OnMarkerClickListener l, com.didi.common.map.model.Marker m) throws MapNotExistApiException {
        markerClickListener = l;
    }


    /**
     * The argument is ignored, so every marker gets the same stored listener.
     */
    public Map.OnMarkerClickListener getMarkerClickListener(com.didi.common.map.model.Marker m) throws MapNotExistApiException {
        return markerClickListener;
    }

    public Map.OnMarkerDragListener getMarkerDragListener(com.didi.common.map.model.Marker m) throws MapNotExistApiException {
        return markerDragListener;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    /**
     * Relays Android Animator start and end callbacks to the model AnimationListener, reading
     * delegate.animationListener at each callback, so a listener set after the animator starts
     * still gets onAnimationEnd; cancel and repeat callbacks are not relayed.
     */
    static class AnimationListenerForwarder extends AnimatorListenerAdapter {

        final MarkerDelegate delegate;

        AnimationListenerForwarder(MarkerDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (delegate.animationListener != null) {
                delegate.animationListener.onAnimationStart();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (delegate.animationListener != null) {
                delegate.animationListener.onAnimationEnd();
            }
        }
    }

    /**
     * Applies each animated value as the marker alpha; the animator must produce Float values or
     * the cast throws ClassCastException.
     */
    static class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final MarkerDelegate delegate;
        final ValueAnimator alphaAnimator;

        AlphaUpdateListener(MarkerDelegate delegate, ValueAnimator valueAnimator) {
            this.delegate = delegate;
            this.alphaAnimator = valueAnimator;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (delegate.marker != null) {
                delegate.marker.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
            } else if (this.alphaAnimator != null && this.alphaAnimator.isRunning()) {
                this.alphaAnimator.cancel();
                this.alphaAnimator.removeUpdateListener(this);
            }
        }
    }

    static class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        final MarkerDelegate delegate;
        final ValueAnimator translateAnimator;

        PositionUpdateListener(MarkerDelegate delegate, ValueAnimator valueAnimator) {
            this.delegate = delegate;
            this.translateAnimator = valueAnimator;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (delegate.marker == null) {
                if (translateAnimator != null && translateAnimator.isRunning()) {
                    translateAnimator.cancel();
                    translateAnimator.removeUpdateListener(this);
                }
            } else if (animation.getAnimatedValue() instanceof com.google.android.gms.maps.model.LatLng) {
                com.google.android.gms.maps.model.LatLng latlng = (com.google.android.gms.maps.model.LatLng) animation.getAnimatedValue();
                // When the native marker's tag is a model Marker, the converted position goes
                // through that model's setPosition2 instead of moving the native marker directly;
                // a marker without such a tag is moved itself.
                Object tag = delegate.marker.getTag();
                if (tag != null && (tag instanceof com.didi.common.map.model.Marker)) {
                    ((com.didi.common.map.model.Marker) tag).setPosition2(Converter.toLatLng(latlng));
                } else {
                    delegate.marker.setPosition(latlng);
                }
            }
        }
    }

    /**
     * Same pattern as the alpha listener, applying each Float value as the marker rotation in
     * degrees and cancelling once the marker is removed.
     */
    static class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final MarkerDelegate delegate;
        final ValueAnimator rotateAnimator;

        RotationUpdateListener(MarkerDelegate delegate, ValueAnimator valueAnimator) {
            this.delegate = delegate;
            this.rotateAnimator = valueAnimator;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (delegate.marker != null) {
                delegate.marker.setRotation(((Float) animation.getAnimatedValue()).floatValue());
            } else if (this.rotateAnimator != null && this.rotateAnimator.isRunning()) {
                this.rotateAnimator.cancel();
                this.rotateAnimator.removeUpdateListener(this);
            }
        }
    }
}
