/*
 * Base of the view-swapping strategies a Router picks for each push and pop; after the change, the
 * Router reads removesFromViewOnPush to decide which lower pages stay in the container.
 */
package com.didi.app.nova.skeleton.conductor;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Swaps the views of two pages in their container when one is pushed over or popped off the other.
 */
public abstract class ControllerChangeHandler {

    /** Whether the view of the page underneath leaves the container when a page is pushed over it. */
    public boolean removesFromViewOnPush() {
        // Defaults to true, so a push hides everything under the new page.
        return true;
    }

    /**
     * Shows {@code to} (null when the last page goes) and takes {@code from} away (null when the
     * first page comes, kept on a push that does not remove the view underneath).
     */
    public abstract void performChange(@NonNull ViewGroup container, @Nullable View from, @Nullable View to,
                                       boolean isPush);
}
