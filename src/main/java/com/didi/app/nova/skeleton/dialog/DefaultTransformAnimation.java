/*
 * Fades over 200 ms, setting the start alpha first so the result does not depend on the view's
 * current alpha; end runs when the fade finishes.
 */
package com.didi.app.nova.skeleton.dialog;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Fades a dialog's view in or out.
 */
public class DefaultTransformAnimation implements TransformAnimation {
    private static final long DURATION = 200;

    @Override
    public void animate(@NonNull View view, boolean enter, @NonNull Runnable end) {
        view.setAlpha(enter ? 0f : 1f);
        view.animate().alpha(enter ? 1f : 0f).setDuration(DURATION).withEndAction(end).start();
    }
}
