/*
 * Maps the neutral LatLng and BitmapDescriptor to and from the Google Maps types field for field.
 * Null input gives null, so callers can pass optional values straight through.
 */
package com.didi.common.map.adapter.googlemapadapter.converter;

import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Converts the vendor-neutral map model to and from the Google Maps types. Null converts to null.
 */
public final class Converter {

    private Converter() {
    }

    public static LatLng toLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        return latLng == null ? null : new LatLng(latLng.latitude, latLng.longitude);
    }

    public static com.google.android.gms.maps.model.LatLng toGoogleLatLng(LatLng latLng) {
        return latLng == null ? null : new com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude);
    }

    /**
     * A descriptor whose bitmap is null also gives null, so the Google factory is only called with
     * a real bitmap.
     */
    public static com.google.android.gms.maps.model.BitmapDescriptor toGoogleBitmapDescriptor(BitmapDescriptor descriptor) {
        return descriptor == null || descriptor.getBitmap() == null
                ? null : BitmapDescriptorFactory.fromBitmap(descriptor.getBitmap());
    }
}
