/*
 * Builds an alert-style dialog whose custom content stacks a message, a download-progress area and
 * a button row, and switches among three display states. The Builder collects the title, the
 * message and two button pairs, then create() builds the dialog and installs a primary pair for
 * the normal state and a cancel/retry pair for the failed state. Callers move the dialog through
 * its states with setState, report progress with setProgress while downloading, and open or close
 * it through the DialogController with show() and dismiss(). Click listeners receive the dialog
 * itself.
 */
package com.garmetro.didi.global.merchant.business.settings.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;

import java.util.ArrayList;
import java.util.List;


public class UpgradeDialog {
    /**
     * Host controller used by show() to display the page and by dismiss() to close it.
     */
    private DialogController dialog;
    /**
     * Built once in the constructor, it holds the custom view and the title, and show() hands it
     * to each new DialogPage.
     */
    private AlertDialogConfig alertConfig;
    private Context context;
    private TextView messageView;
    /**
     * Root of the inflated download layout, which holds both downloadingLayout and failedText; the
     * two are switched against each other inside it.
     */
    private ViewGroup progressContainer;
    private ViewGroup downloadingLayout;
    private TextView failedText;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Appended after the number in the progress label; read once from resources in the
     * constructor.
     */
    private String percentSuffix;
    /**
     * Outer vertical box holding a divider and the inner button row; renderButtons finds that
     * inner row by its tag.
     */
    private LinearLayout buttonContainer;

    /**
     * These lists hold the buttons for the normal and failed states. Setters refill them with
     * clear and addAll, so later changes to the caller's list are not reflected here.
     */
    private List<DialogButton> primaryButtons = new ArrayList<>(2);
    private List<DialogButton> cancelButtons = new ArrayList<>(2);

    /**
     * Starts at 0, which equals StateNormal, and setState assigns it only after the views have
     * been switched.
     */
    private int state;

    /**
     * All views are built and placed in the normal state here, so the setters can be called as
     * soon as construction returns.
     */
    public UpgradeDialog(Context context, DialogController dialog) {
        this.context = context;
        this.dialog = dialog;
        percentSuffix = context.getString(R.string.merchant_common_percent);
        initDialog();
    }

    private void initDialog() {
        AlertDialogConfig config = new AlertDialogConfig();
        config.setCustomView(createContentView());
        this.alertConfig = config;
    }

    /**
     * Order matters because setState touches buttonContainer and progressContainer, so all three
     * sections must exist first. At this point primaryButtons is still empty, so the button row is
     * drawn with no buttons.
     */
    private View createContentView() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addMessageView(container);
        addDownloadView(container);
        addButtonArea(container);
        setState(StateNormal);
        return container;
    }

    private void addMessageView(ViewGroup container) {
        messageView = DialogStyles.createTextView(context);
        // FrameLayout params because messageView sits inside a FrameLayout wrapper that supplies
        // the white background.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_48_app_32_px);
        params.rightMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_48_app_32_px);
        params.topMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_40px);
        params.bottomMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_40px);
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        wrapper.addView(messageView, params);
        container.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addButtonArea(ViewGroup container) {
        LinearLayout buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        buttonContainer.addView(DialogStyles.createHorizontalDivider(context));
        buttonContainer.addView(DialogStyles.createButtonContainer(context));
        container.addView(buttonContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.buttonContainer = buttonContainer;
    }

    private void addDownloadView(ViewGroup container) {
        // Inflated with the container as parent but not attached. The generated params are
        // therefore the LinearLayout's margin-capable type and can be cast and adjusted before
        // addView.
        progressContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.merchant_layout_download_progress, container, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) progressContainer.getLayoutParams();
        params.leftMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_48_app_32_px);
        params.rightMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_pad_48_app_32_px);
        params.bottomMargin = (int) ViewUtils.getDimension(context, R.dimen.merchant_40px);
        progressContainer.setLayoutParams(params);
        downloadingLayout = progressContainer.findViewById(R.id.merchant_cl_downloading);
        failedText = progressContainer.findViewById(R.id.merchant_tv_download_failed);
        // The bar and label are looked up inside downloadingLayout, so they hide together when the
        // failed text is shown.
        progressBar = downloadingLayout.findViewById(R.id.merchant_pb_progress);
        progressText = downloadingLayout.findViewById(R.id.merchant_tv_progress);
        container.addView(progressContainer);
    }

    @SuppressLint("DeclarationOrder")
    public void setProgress(@IntRange(from = 0, to = 100) int progress) {
        // Progress outside the downloading state is dropped, not queued; for example,
        // setProgress(30) while failed leaves the bar unchanged.
        if (state == StateDownloading) {
            updateProgress(progress);
        }
    }

    /**
     * Each case sets the visibility of both sections. A value matching no case changes no views
     * but is still stored, after which setProgress and both button setters skip rendering.
     */
    public void setState(int state) {
        switch (state) {
            case StateNormal: {
                buttonContainer.setVisibility(View.VISIBLE);
                progressContainer.setVisibility(View.GONE);
                renderButtons(primaryButtons);
                break;
            }
            case StateDownloading: {
                buttonContainer.setVisibility(View.GONE);
                progressContainer.setVisibility(View.VISIBLE);
                failedText.setVisibility(View.GONE);
                downloadingLayout.setVisibility(View.VISIBLE);
                // Entering the downloading state always resets the bar and label to 0, so a retry
                // starts from empty.
                updateProgress(0);
                break;
            }
            case StateFailed: {
                buttonContainer.setVisibility(View.VISIBLE);
                // The progress area stays visible to show the failed text, and the button row
                // below switches to the cancel/retry pair.
                progressContainer.setVisibility(View.VISIBLE);
                downloadingLayout.setVisibility(View.GONE);
                failedText.setVisibility(View.VISIBLE);
                renderButtons(cancelButtons);
                break;
            }
        }
        this.state = state;
    }

    public void show() {
        // A new DialogPage is created on every call, each initialised from the same alertConfig.
        DialogPage page = new DialogPage();
        page.init(alertConfig);
        dialog.showPage(page);
    }

    public void dismiss() {
        dialog.closeDialog();
    }

    protected void setTitle2(String title) {
        alertConfig.setTitle(title);
    }

    protected void setMessage2(String msg) {
        messageView.setText(msg);
    }

    /**
     * Redraws at once only while the normal state is showing; otherwise the list is kept and drawn
     * on the next switch to normal.
     */
    protected void setPrimaryButtons(List<DialogButton> buttons) {
        primaryButtons.clear();
        primaryButtons.addAll(buttons);
        if (state == StateNormal) {
            renderButtons(primaryButtons);
        }
    }

    /**
     * Redraws at once only in the failed state; otherwise the pair waits until
     * setState(StateFailed) renders it.
     */
    protected void setCancelButtons(List<DialogButton> buttons) {
        cancelButtons.clear();
        cancelButtons.addAll(buttons);
        if (state == StateFailed) {
            renderButtons(cancelButtons);
        }
    }

    private void renderButtons(List<DialogButton> buttons) {
        // Finds the inner row by the tag "container" anywhere under buttonContainer. Old buttons
        // are removed first, so repeated renders don't stack.
        LinearLayout container = buttonContainer.findViewWithTag("container");
        container.removeAllViews();
        DialogStyles.addButtons(context, container, buttons);
    }

    private void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // For example, progress 45 produces the label 45 followed by percentSuffix.
        progressText.setText(progress + percentSuffix);
    }

    // Dialog states: buttons only, download in progress, download failed
    private static final int StateNormal = 0;
    private static final int StateDownloading = 1;
    private static final int StateFailed = 2;

    /**
     * The handler gets the dialog itself, so it can call setState, setProgress or dismiss.
     */
    public interface OnClickListener {
        void onClick(UpgradeDialog dialog);
    }

    @SuppressLint("MemberName")
    public static class Builder {
        /**
         * A field left null means create() skips the matching title, message or button.
         */
        private String title;
        private String negativeText;
        private String positionText;
        private String cancelText;
        private String retryText;
        private String message;
        private OnClickListener positionListener;
        private OnClickListener retryTextListener;
        private OnClickListener negativeListener;
        private OnClickListener cancelListener;

        public Builder setTitle(String msg) {
            this.title = msg;
            return this;
        }

        public Builder setMessage(String msg) {
            this.message = msg;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositionButton(String text, OnClickListener listener) {
            this.positionText = text;
            this.positionListener = listener;
            return this;
        }

        public Builder setCancelButton(String text, OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setRetryButton(String text, OnClickListener listener) {
            this.retryText = text;
            this.retryTextListener = listener;
            return this;
        }

        /**
         * Title and message are applied only when set. The primary list gets negative then
         * position, and the failed-state list gets cancel then retry; in each pair the first
         * button uses the grey style and the second the default button style. An empty list is not
         * passed on, so that state shows no buttons.
         */
        public UpgradeDialog create(Context context, DialogController dialog) {
            UpgradeDialog upgradeDialog = new UpgradeDialog(context, dialog);
            if (title != null) {
                upgradeDialog.setTitle2(title);
            }
            if (message != null) {
                upgradeDialog.setMessage2(message);
            }
            List<DialogButton> primaryButtons = new ArrayList<>(2);
            List<DialogButton> cancelButtons = new ArrayList<>(2);
            if (negativeText != null) {
                primaryButtons.add(createButtonModel(upgradeDialog, negativeText, "BUTTON_TEXT_GREY", negativeListener));
            }
            if (positionText != null) {
                primaryButtons.add(createButtonModel(upgradeDialog, positionText, DialogStyles.buttonTextStyle(), positionListener));
            }
            if (cancelText != null) {
                cancelButtons.add(createButtonModel(upgradeDialog, cancelText, "BUTTON_TEXT_GREY", cancelListener));
            }
            if (retryText != null) {
                cancelButtons.add(createButtonModel(upgradeDialog, retryText, DialogStyles.buttonTextStyle(), retryTextListener));
            }
            if (!primaryButtons.isEmpty()) {
                upgradeDialog.setPrimaryButtons(primaryButtons);
            }
            if (!cancelButtons.isEmpty()) {
                upgradeDialog.setCancelButtons(cancelButtons);
            }
            return upgradeDialog;
        }

        private DialogButton createButtonModel(UpgradeDialog upgradeDialog, String text, String theme, OnClickListener listener) {
            // The listener is checked at click time, so a button given a null listener still
            // renders but does nothing when tapped.
            return new DialogButton(text, theme, Integer.MIN_VALUE, view -> {
                if (listener != null) {
                    listener.onClick(upgradeDialog);
                }
            });
        }

    }
}
