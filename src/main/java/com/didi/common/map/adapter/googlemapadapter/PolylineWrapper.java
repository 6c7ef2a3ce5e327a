/*
 * Adapts a Google Maps Polyline to PolylineElement, forwarding id lookup and removal; a null
 * polyline makes getId return null and remove do nothing.
 */
package com.didi.common.map.adapter.googlemapadapter;

import com.didi.common.map.api.PolylineElement;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.google.android.gms.maps.model.Polyline;

public class PolylineWrapper implements PolylineElement {
    private Polyline polyline;

    public PolylineWrapper(Polyline polyline) {
        this.polyline = polyline;
    }

    @Override
    public String getId() throws MapNotExistApiException {
        return polyline == null ? null : polyline.getId();
    }

    @Override
    public void remove() throws MapNotExistApiException {
        if(polyline == null) {
            return;
        }
        // The reference is kept after removal, so getId still answers from the removed polyline.
        polyline.remove();
    }

    @Override
    public Object getNativeObject() {
        return polyline;
    }
}
