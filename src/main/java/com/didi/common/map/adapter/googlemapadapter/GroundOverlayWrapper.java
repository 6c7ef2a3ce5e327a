/*
 * Wraps a Google Maps GroundOverlay as a GroundOverlayElement, forwarding removal and id lookup to
 * it and guarding against a null overlay.
 */
package com.didi.common.map.adapter.googlemapadapter;

import com.didi.common.map.Map;
import com.didi.common.map.api.GroundOverlayElement;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.google.android.gms.maps.model.GroundOverlay;

public class GroundOverlayWrapper implements GroundOverlayElement {
    private GroundOverlay groundOverlay;
    private Map.OnGroundOverlayClickListener groundOverlayClickListener;

    public GroundOverlayWrapper(GroundOverlay groundOverlay) {
        this.groundOverlay = groundOverlay;
    }

    @Override
    public void remove() {
        if(groundOverlay == null) {
            return;
        }
        groundOverlay.remove();
    }

    @Override
    public String getId() {
        // A null overlay gives an empty string here, where the circle and polyline wrappers return
        // null.
        return groundOverlay == null ? "" : groundOverlay.getId();
    }

    /**
     * The overlay argument is ignored, so the same stored listener comes back for any overlay
     * passed.
     */
    public Map.OnGroundOverlayClickListener getGroundOverlayClickListener(com.didi.common.map.model.GroundOverlay overlay) throws MapNotExistApiException {
        return groundOverlayClickListener;
    }

    @Override
    public Object getNativeObject() {
        // Returns null rather than the wrapped overlay.
        return null;
    }
}
