/*
 * Wraps a bundle and adds values through chained put calls; build returns that same bundle, not a
 * copy.
 */
package com.didi.app.nova.support.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Fills a bundle in one chain.
 */
public class BundleBuilder {
    private final Bundle bundle;

    public BundleBuilder(Bundle bundle) {
        // A null bundle is replaced by a new empty one, so build never returns null.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public BundleBuilder put(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder put(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder put(String key, ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
