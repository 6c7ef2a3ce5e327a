/*
 * A Glide transformation that centre-crops every image to the size Glide asks for; all instances
 * compare equal and share one cache key.
 */
package com.didi.app.nova.skeleton.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Fills the requested size with the image's centre (a logo in a fixed square, say).
 */
public class ImageTransformation extends BitmapTransformation {

    public ImageTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // centerCrop scales the image to cover outWidth by outHeight and trims the overflow evenly
        // from both sides.
        return TransformationUtils.centerCrop(pool, source, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name is the whole key, so results from any instance are cached together.
        messageDigest.update(getClass().getName().getBytes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ImageTransformation.class.hashCode();
    }
}
