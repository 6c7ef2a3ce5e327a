/*
 * Draws the image, optionally centre-cropped first, through a clamped bitmap shader into a round
 * rectangle on a pool bitmap of the same size. Radius, margin and the crop flag define it for
 * caching and equality.
 */
package com.didi.app.nova.skeleton.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Rounds an image's corners ({@code radius} px, drawn {@code margin} px in), after cutting it to
 * the requested size when {@code centerCrop}.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /** Which corners are rounded. */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final boolean centerCrop;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType, boolean centerCrop) {
        this.radius = radius;
        this.margin = margin;
        this.centerCrop = centerCrop;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        Bitmap image = centerCrop ? TransformationUtils.centerCrop(pool, source, outWidth, outHeight) : source;
        // The result has the same size as the possibly cropped image; only the rectangle inset by
        // margin is painted.
        Bitmap result = pool.get(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 100x100 image with margin 10 and radius 8 is drawn into the rectangle from
        // (10, 10) to (90, 90) with 8 px corners.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, image.getWidth() - margin,
                image.getHeight() - margin), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // All three settings go into the key, so differing corners or crops never share cached
        // results.
        messageDigest.update(("rounded" + radius + "/" + margin + "/" + centerCrop).getBytes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin && ((RoundedCornersTransformation) o).centerCrop == centerCrop;
    }

    @Override
    public int hashCode() {
        // centerCrop is left out of the hash; that only makes two otherwise equal settings share a
        // hash, and equals still tells them apart.
        return radius * 31 + margin;
    }
}
