/*
 * Carries the context and the optional scope into every request it creates; each load method
 * starts a fresh ImageRequest.
 */
package com.didi.app.nova.skeleton.image;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.didi.app.nova.skeleton.NovaPage;

/**
 * Starts image requests for a context, and for the scope they belong to.
 */
public class ImageRequestManager {
    private final Context context;
    private final NovaPage scope;

    ImageRequestManager(Context context, NovaPage scope) {
        this.context = context;
        this.scope = scope;
    }

    /** An image at a web address or a local path. */
    public ImageRequest load(String url) {
        return new ImageRequest(context, scope, url, FitType.FIT_None);
    }

    /**
     * A boxed resource id, which Glide loads as an Android resource; as with load(String), no crop
     * applies.
     */
    public ImageRequest load(@DrawableRes Integer resId) {
        return new ImageRequest(context, scope, resId, FitType.FIT_None);
    }

    /** An image cut to {@code fitType}'s shape around its centre. */
    public ImageRequest loadWithFit(FitType fitType, String url) {
        return new ImageRequest(context, scope, url, fitType);
    }
}
