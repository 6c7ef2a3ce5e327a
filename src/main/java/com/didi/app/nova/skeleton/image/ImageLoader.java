/*
 * Entry points that build an ImageRequestManager; only the NovaPage form passes a scope, so loads
 * started through the plain Context form are never tied to a lifecycle.
 */
package com.didi.app.nova.skeleton.image;

import android.content.Context;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.Page;

/**
 * Loads images into views: {@code ImageLoader.with(scope).load(url).into(view)}. Loads made for a
 * page's scope are cleared when the scope is destroyed.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(context, null);
    }

    public static ImageRequestManager with(NovaPage scope) {
        // The scope's activity becomes the context for Glide.
        return new ImageRequestManager(scope.getActivity(), scope);
    }

    public static ImageRequestManager with(Page page) {
        return with(page.getScopeContext());
    }
}
