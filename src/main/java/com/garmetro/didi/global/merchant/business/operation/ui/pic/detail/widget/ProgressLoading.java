/*
 * Shows a single progress dialog with a percent label for one page at a time, through a static
 * instance. showProgress binds the instance to a page and dialog controller, then writes the
 * clamped percent. The first write after binding shows the dialog, and later writes only change
 * its text. Binding to a different pair first closes the old dialog and starts a fresh one.
 * dismiss closes the dialog and drops the page, controller and dialog but keeps the instance for
 * reuse.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.foundation.skeleton.dialog.BaseDialogPage;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.garmetro.didi.global.merchant.R;

/**
 * Progress dialog, showing a percentage capped at 99%.
 * <p>
 * 进度性dialog
 */
public class ProgressLoading {

    /**
     * Created on the first showProgress call that has a non-null page and controller, and never
     * set back to null.
     */
    private static ProgressLoading instance;
    private LoadingDialog loadingDialog;
    private NovaPage page;
    private DialogController dialogController;

    public static class LoadingDialog extends BaseDialogPage {
        private String mMessage;

        @Override
        public void onCreate(@NonNull View view) {
            super.onCreate(view);
            showMessage();
        }

        /**
         * Before the view exists this lookup finds nothing, and the stored text waits for
         * onCreate.
         */
        private void showMessage() {
            TextView textView = findViewById(R.id.merchant_tv_loading);
            if (textView == null) {
                return;
            }
            // An empty message keeps the layout's own text.
            if (!TextUtils.isEmpty(mMessage)) {
                textView.setText(mMessage);
            }
        }

        @NonNull
        @Override
        protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return inflater.inflate(R.layout.merchant_layout_loading_progress, parent, false);
        }

        public void setMessage(String message) {
            this.mMessage = message;
            // Once shown, the text changes in place.
            showMessage();
        }

    }

    public static void showProgress(NovaPage page, DialogController dialogController, int progress) {
        // A null page or controller leaves any existing binding in place, so the call still
        // updates a dialog that is already bound.
        attachPage(page, dialogController);
        if (instance == null) {
            return;
        }
        // Values at or above 99 show as 99, so 100 gives "99%" while 42 gives "42%". Values below
        // 99 pass through unchanged, negatives included.
        int displayProgress = progress < 99 ? progress : 99;
        instance.updateMessage(displayProgress + "%");
    }

    public static void dismiss() {
        if (instance == null) {
            return;
        }
        // The dialog is closed first, because hideDialog needs the controller that clearReferences
        // removes.
        instance.hideDialog();
        instance.clearReferences();
    }

    private static void attachPage(NovaPage page, DialogController dialogController) {
        if (page == null || dialogController == null) {
            return;
        }
        if (instance == null) {
            instance = new ProgressLoading();
        } else if (instance.page == page && instance.dialogController == dialogController) {
            return;
        }
        instance.bindPage(page, dialogController);
    }

    private void updateMessage(String message) {
        // Nothing is shown once the page's activity is destroyed, or after dismiss has cleared the
        // page.
        if (!isPageAlive()) {
            return;
        }
        if (loadingDialog == null || dialogController == null) {
            return;
        }
        loadingDialog.setMessage(message);
        // The dialog is shown on the first update while bound; later updates only change its text.
        if (loadingDialog.getView() == null) {
            dialogController.showPage(loadingDialog);
        }
    }

    private void bindPage(NovaPage page, DialogController dialogController) {
        // Closes the previous dialog while its controller is still referenced, and only then drops
        // the old references.
        hideDialog();
        clearReferences();
        this.loadingDialog = new LoadingDialog();
        this.page = page;
        this.dialogController = dialogController;
    }

    private boolean isPageAlive() {
        if (page == null) {
            return false;
        }
        return !page.getActivity().isDestroyed();
    }

    private void hideDialog() {
        if (loadingDialog == null) {
            return;
        }
        dialogController.closeDialog();
    }

    private void clearReferences() {
        loadingDialog = null;
        page = null;
        dialogController = null;
    }
}
