/*
 * Builds the dialog's view. onCreate makes a full-size FrameLayout shade, adds the content from
 * onCreateView to it, and dismisses the dialog when the shade is tapped while cancelable.
 * onCreateView renders the model through its renderer into a PopupContainer; subclasses change
 * placement through getGravity or replace the content entirely.
 */
package com.didi.app.nova.skeleton.support.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.dialog.Dialog;

import rui.widget.popup.PopupContainer;
import rui.widget.popup.base.PopupModel;

/**
 * A dialog that shows a popup model (built by its renderer) over a dimmed page. A tap beside it
 * closes it when cancelable.
 */
public class SupportDialog extends Dialog {

    private final Context context;
    /**
     * May stay null; the content is then an empty container.
     */
    private PopupModel model;
    private boolean cancelable = true;

    public SupportDialog(Context context) {
        this.context = context;
    }

    public void setModel(PopupModel model) {
        this.model = model;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Where the popup sits in the page. */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /** The popup's content: the model rendered into a container. */
    @NonNull
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        PopupContainer content = new PopupContainer(context);
        // Rendering happens only when both the model and its renderer are set.
        if (model != null && model.renderer != null) {
            model.renderer.render(content, model);
        }
        return content;
    }

    @NonNull
    @Override
    protected View onCreate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FrameLayout shade = new FrameLayout(context);
        shade.setBackground(new ColorDrawable(0x99000000));
        shade.setOnClickListener(v -> {
            // cancelable is read at tap time, so setCancelable takes effect even after the view is
            // built.
            if (cancelable) {
                dismiss();
            }
        });
        View content = onCreateView(inflater, shade);
        // A clickable content view takes its own taps, so they don't reach the shade and close the
        // dialog.
        content.setClickable(true);
        // Parameters set by onCreateView win; otherwise the content is full width, wraps its
        // height and is placed by getGravity.
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, getGravity()));
        }
        shade.addView(content);
        return shade;
    }
}
