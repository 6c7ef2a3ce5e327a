/*
 * Wraps a vendor ground overlay element as a MapFeature; this is the type that Map's ground
 * overlay click listeners receive.
 */
package com.didi.common.map.model;

import com.didi.common.map.api.GroundOverlayElement;
import com.didi.common.map.api.MapFeature;

/**
 * An image laid on the map, over the vendor's ground overlay element.
 */
public class GroundOverlay implements MapFeature {

    private final GroundOverlayElement element;

    public GroundOverlay(GroundOverlayElement element) {
        this.element = element;
    }
}
