/*
 * A dialog keeps its instrument and view only while shown, and those fields are its showing state.
 * show inflates a fresh view into the instrument's dialog host and tells the instrument before
 * onShow runs. dismiss clears the fields first, tells the instrument, calls onHide, starts removal
 * and then calls onDestroy.
 */
package com.didi.app.nova.skeleton.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.PageInstrument;

/**
 * A dialog shown over a page stack, in its dialog container. Back closes the top one.
 */
public abstract class Dialog {

    private PageInstrument instrument;
    private View view;

    /** Shows the dialog over {@code instrument}'s pages, unless it is showing already. */
    public void show(@NonNull PageInstrument instrument, @NonNull String tag) {
        // A second show while showing is ignored, even for another instrument.
        if (this.instrument != null) {
            return;
        }
        this.instrument = instrument;
        ViewGroup host = instrument.getDialogHost();
        view = onCreate(LayoutInflater.from(host.getContext()), host);
        host.addView(view);
        instrument.onDialogShown(this);
        onShow();
        TransformAnimation enter = getEnterAnimation();
        if (enter != null) {
            enter.animate(view, true, () -> { });
        }
    }

    public void dismiss() {
        if (instrument == null) {
            return;
        }
        PageInstrument from = instrument;
        View shown = view;
        // Cleared before any callback, so a re-entrant dismiss returns early and the dialog may be
        // shown again.
        instrument = null;
        view = null;
        from.onDialogDismissed(this);
        onHide();
        TransformAnimation exit = getExitAnimation();
        Runnable remove = () -> {
            if (shown.getParent() instanceof ViewGroup) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
        };
        if (exit != null) {
            exit.animate(shown, false, remove);
        } else {
            remove.run();
        }
        // Runs right after the exit animation starts, not when it ends.
        onDestroy();
    }

    @NonNull
    protected abstract View onCreate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected void onShow() {
    }

    protected void onHide() {
    }

    protected void onDestroy() {
    }

    @Nullable
    protected TransformAnimation getEnterAnimation() {
        return null;
    }

    @Nullable
    protected TransformAnimation getExitAnimation() {
        return null;
    }
}
