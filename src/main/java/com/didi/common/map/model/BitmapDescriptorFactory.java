/*
 * Wraps bitmaps into BitmapDescriptors. It is the only public way to make one, because the
 * descriptor's constructor is package-private.
 */
package com.didi.common.map.model;

import android.graphics.Bitmap;

/**
 * Makes marker icons.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Null for a null bitmap, so that an icon-less option leaves the marker's icon as it is.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
