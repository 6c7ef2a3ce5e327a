/*
 * Stand-in for the Google Maps SDK's icon factory (play-services-maps is not on Maven Central).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        // Works before the maps are initialized, unlike the Maps SDK, which throws then.
        return new BitmapDescriptor(bitmap);
    }
}
