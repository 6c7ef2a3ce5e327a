/*
 * Wraps SupportDialog so that the view built by the parent class is stretched to fill the popup's
 * container in both directions.
 */
package com.garmetro.didi.global.merchant.common.dialog.fullscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.support.dialog.SupportDialog;

/**
 * Popup whose content view fills its parent.
 */
public class FullScreenPopup extends SupportDialog {
    public FullScreenPopup(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // Both -1 values are MATCH_PARENT, so the returned view takes the full width and height.
        // The view must be the child of a FrameLayout for these params to apply.
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return view;
    }
}
