package com.didi.app.nova.skeleton.dialog;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * How a dialog's view comes in or goes out.
 */
public interface TransformAnimation {
    /** Animates {@code view} in ({@code enter}) or out, then runs {@code end}. */
    void animate(@NonNull View view, boolean enter, @NonNull Runnable end);
}
