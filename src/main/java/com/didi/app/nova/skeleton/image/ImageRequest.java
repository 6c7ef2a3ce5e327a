/*
 * Collects options through chained setters and applies them all only in into, building one Glide
 * request from the application context. Transformations run in the order added: a fit crop from
 * the constructor first, then those from transform. When a scope is given, an observer on its
 * lifecycle clears the view's load.
 */
package com.didi.app.nova.skeleton.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.didi.app.nova.skeleton.NovaPage;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * One image load, handed on to Glide: placeholder, error image, transformations, size, listener,
 * then into a view.
 */
public class ImageRequest {
    private final Context context;
    private final NovaPage scope;
    private final Object model;
    private final List<Transformation<Bitmap>> transformations = new ArrayList<>();
    /**
     * Zero for placeholder and error means none set, since no resource has id zero.
     */
    private int placeholder;
    private int error;
    /**
     * Width and height override the load size only when both are positive.
     */
    private int width;
    private int height;
    private boolean fitCenter;
    private ImageRequestListener listener;

    ImageRequest(Context context, NovaPage scope, Object model, FitType fitType) {
        this.context = context;
        this.scope = scope;
        this.model = model;
        if (fitType.ratio > 0) {
            transformations.add(new FitTransformation(fitType.ratio));
        }
    }

    public ImageRequest placeholder(@DrawableRes int resId) {
        placeholder = resId;
        return this;
    }

    public ImageRequest error(@DrawableRes int resId) {
        error = resId;
        return this;
    }

    public ImageRequest transform(BitmapTransformation... transformations) {
        for (BitmapTransformation t : transformations) {
            this.transformations.add(t);
        }
        return this;
    }

    public ImageRequest resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Shows the whole image inside the view. */
    public ImageRequest applyDefaultOptions() {
        fitCenter = true;
        return this;
    }

    public ImageRequest listener(ImageRequestListener listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        if (view == null) {
            return;
        }
        // A request made without a context borrows the view's; either way Glide is bound to the
        // application context, so clearing relies on the scope observer rather than on an
        // activity.
        Context from = context != null ? context : view.getContext();
        RequestBuilder<Drawable> builder = Glide.with(from.getApplicationContext()).load(model);
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder);
        }
        if (error != 0) {
            builder = builder.error(error);
        }
        if (width > 0 && height > 0) {
            builder = builder.override(width, height);
        }
        if (fitCenter) {
            builder = builder.fitCenter();
        }
        if (!transformations.isEmpty()) {
            // MultiTransformation applies the list in order, so a fit crop runs before any
            // rounding added later.
            builder = builder.transform(new com.bumptech.glide.load.MultiTransformation<>(transformations));
        }
        if (listener != null) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Glide's exception may be null; the listener's return value is passed
                    // straight back to Glide.
                    return listener.onException(e, isFirstResource);
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The memory-cache flag is true only for DataSource.MEMORY_CACHE; other
                    // sources, such as the disk caches, report false.
                    return listener.onResourceReady(dataSource == DataSource.MEMORY_CACHE, isFirstResource);
                }
            });
        }
        builder.into(view);
        if (scope != null) {
            // Each into call registers another observer, which clears the load on this view
            // through the same application-context Glide.
            scope.getLifecycle().addObserver(() -> Glide.with(from.getApplicationContext()).clear(view));
        }
    }

    /** Cuts the centre of a bitmap to a width-over-height ratio. */
    private static final class FitTransformation extends BitmapTransformation {
        private final float ratio;

        FitTransformation(float ratio) {
            this.ratio = ratio;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
            int w = source.getWidth();
            int h = source.getHeight();
            // Takes the widest slice the height allows, then the matching height. Example: 300x400
            // at 4:3 gives cropW = min(300, 533) = 300 and cropH = min(400, 225) = 225, at offset
            // (0, 87). Likewise, 800x400 at 1:1 gives 400x400 at (200, 0).
            int cropW = Math.min(w, Math.round(h * ratio));
            int cropH = Math.min(h, Math.round(cropW / ratio));
            // An image already of the right shape is returned unchanged instead of copied.
            if (cropW == w && cropH == h) {
                return source;
            }
            return Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The ratio goes into the cache key so each shape caches separately.
            messageDigest.update(("fit" + ratio).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            // Equality by ratio lets Glide treat two fits of the same shape as one transformation.
            return o instanceof FitTransformation && ((FitTransformation) o).ratio == ratio;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(ratio);
        }
    }
}
