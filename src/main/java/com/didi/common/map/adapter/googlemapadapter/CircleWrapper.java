/*
 * Adapts a Google Maps Circle to CircleElement, forwarding id lookup and removal and exposing the
 * wrapped object; a null circle makes getId return null and remove do nothing.
 */
package com.didi.common.map.adapter.googlemapadapter;

import com.didi.common.map.api.CircleElement;
import com.didi.common.map.model.throwable.MapNotExistApiException;
import com.google.android.gms.maps.model.Circle;

public class CircleWrapper implements CircleElement {
    private Circle circle;

    public CircleWrapper(Circle circle) {
        this.circle = circle;
    }

    @Override
    public String getId() throws MapNotExistApiException {
        return circle == null ? null : circle.getId();
    }

    @Override
    public void remove() throws MapNotExistApiException {
        if(circle == null) {
            return;
        }
        circle.remove();
    }

    @Override
    public Object getNativeObject() {
        return circle;
    }
}
