/*
 * Marker operations on top of MapElement: applying a full option set, moving, changing the icon
 * and info-window anchor, enabling, and registering click listeners. The listener setters also
 * receive the model Marker the listener is registered for.
 */
package com.didi.common.map.api;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MarkerElement extends MapElement {

    void applyOptions(MarkerOptions markerOptions) throws MapNotExistApiException;

    void setMarkerClickListener(Map.OnMarkerClickListener listener, Marker m) throws MapNotExistApiException;

    void setInfoWindowClickListener(Map.OnInfoWindowClickListener listener, Marker marker) throws MapNotExistApiException;

    void setEnabled(boolean enabled) throws MapNotExistApiException;

    void setPosition(LatLng latLng) throws MapNotExistApiException;

    void setIcon(Context context, BitmapDescriptor descriptor) throws MapNotExistApiException;

    void setInfoWindowAnchor(float u, float v) throws MapNotExistApiException;
}
