/*
 * Navigation calls a scope makes. Page implements them by forwarding each to its own
 * PageInstrument, and finish(Bundle) delivers a result even when the bundle is null.
 */
package com.didi.app.nova.skeleton;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.dialog.Dialog;

/**
 * Navigation from inside a scope: open pages, go back, close, show a dialog.
 */
public interface Navigator {
    void push(Page page);

    /** Opens {@code page}; the bundle it finishes with reaches the opener's onPageResult. */
    void pushForResult(Page page);

    void popToRoot();

    void finish();

    void finish(Bundle result);

    void showDialog(@NonNull Dialog dialog, @NonNull String tag);
}
