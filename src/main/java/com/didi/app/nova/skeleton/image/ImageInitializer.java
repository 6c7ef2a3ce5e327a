/*
 * Calling Glide.get builds Glide's singleton early, so the first image load does not pay for
 * setup.
 */
package com.didi.app.nova.skeleton.image;

import android.app.Application;

import com.bumptech.glide.Glide;

/**
 * Sets up image loading (Glide) for the app at start.
 */
public final class ImageInitializer {

    private ImageInitializer() {
    }

    public static void init(Application application) {
        Glide.get(application);
    }
}
