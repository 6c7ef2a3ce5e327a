/*
 * Wraps the vendor's screen projection. A missing projection, a null argument or a
 * MapNotExistApiException from the vendor all give null instead of an exception.
 */
package com.didi.common.map;

import android.graphics.PointF;

import com.didi.common.map.api.ScreenProjection;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * Converts between map and screen points through the vendor's projection. A conversion the vendor
 * cannot make gives null, which callers take as "keep the unshifted point".
 */
public class Projection {

    private final ScreenProjection screenProjection;

    public Projection(ScreenProjection screenProjection) {
        this.screenProjection = screenProjection;
    }

    public PointF toScreenLocation(LatLng latLng) {
        try {
            // The null checks come first, so the vendor is never called with null; only
            // MapNotExistApiException is caught, and any other exception still propagates.
            return screenProjection == null || latLng == null ? null : screenProjection.toScreenLocation(latLng);
        } catch (MapNotExistApiException e) {
            return null;
        }
    }

    public LatLng fromScreenLocation(PointF point) {
        try {
            return screenProjection == null || point == null ? null : screenProjection.fromScreenLocation(point);
        } catch (MapNotExistApiException e) {
            return null;
        }
    }
}
