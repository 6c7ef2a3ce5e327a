/*
 * Builds an AlertDialog titled with the release's version, holding a hidden horizontal progress
 * bar, and routes its buttons, its show and its dismiss to a DialogListener. A forced update drops
 * the later button and cancelling, so that dialog closes only through dismiss().
 */
package com.didichuxing.upgrade.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.bean.UpdateResponse;

/**
 * The dialog that offers a release: update, or later (not for a forced update, which also keeps
 * the dialog open to show the download's progress).
 */
public class UpgradeDialog {
    private final AlertDialog dialog;
    private final ProgressBar progressBar;

    UpgradeDialog(Context context, final UpdateResponse response, final DialogListener listener) {
        // Range 0 to 100, hidden until the first setProgress shows it.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.upgrade_new_version, response.versionName))
                .setView(progressBar)
                .setCancelable(!response.forceUpdate)
                .setPositiveButton(R.string.upgrade_now, null);
        if (!response.forceUpdate) {
            builder.setNegativeButton(R.string.upgrade_later, null);
        }
        dialog = builder.create();
        // getButton returns the buttons only after the dialog is shown, so the click listeners are
        // attached in this callback. The null listeners given to the builder only make the buttons
        // appear.
        dialog.setOnShowListener(d -> {
            // Set here so that a click does not close the dialog by itself.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> listener.onClickConfirm(response));
            if (!response.forceUpdate) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onClickIgnore());
            }
            listener.onShow();
        });
        // Fires on every close, whether by dismiss() or by the user cancelling, so onDismiss alone
        // does not mean the user declined.
        dialog.setOnDismissListener(d -> listener.onDismiss());
    }

    void show() {
        dialog.show();
    }

    void dismiss() {
        dialog.dismiss();
    }

    void setProgress(int progress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    public interface DialogListener {
        void onClickConfirm(UpdateResponse response);

        void onClickIgnore();

        void onDismiss();

        void onShow();
    }
}
