/*
 * Base for R-Fusion dialogs built on the page framework's Dialog, adding a button callback type
 * and a show helper.
 */
package com.didi.rfusion.widget.dialog;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.dialog.Dialog;

/**
 * R-Fusion's dialog, shown over a page's stack.
 */
public abstract class RFDialog extends Dialog {

    /** What a button of the dialog does. */
    public interface Action {
        void onAction(RFDialog dialog);
    }

    /** Shows the dialog through {@code scope}'s navigator. */
    public void show(@NonNull NovaPage scope, @NonNull String tag) {
        // Delegates to the page's navigator; the tag is passed to showDialog unchanged.
        scope.getNavigator().showDialog(this, tag);
    }
}
