/*
 * Stand-in for the Google Maps SDK's marker icon handle (play-services-maps is not on Maven
 * Central): it holds the bitmap.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
