/*
 * Holds one icon bitmap; only this package can construct it, through BitmapDescriptorFactory.
 */
package com.didi.common.map.model;

import android.graphics.Bitmap;

/**
 * A marker icon: the bitmap that the vendor map draws.
 */
public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
