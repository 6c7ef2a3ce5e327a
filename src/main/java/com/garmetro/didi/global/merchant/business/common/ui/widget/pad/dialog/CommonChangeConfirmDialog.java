/*
 * A small dialog page with a title, content text, a cancel button and a confirm button, answering
 * through a DialogCallback. It is set up with the three-argument constructor or the chainable
 * setters before it is shown. onCreate then copies the stored strings onto the views that
 * ButterKnife bound in inflateContent. Each button closes the dialog and then tells the listener
 * which choice was made.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.sdk.util.TextUtil;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseSmallDialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.callback.DialogCallback;

public class CommonChangeConfirmDialog extends BaseSmallDialogPage {

    @BindView(R.id.merchant_tv_dialog_title)
    TextView mTvTitle;

    @BindView(R.id.merchant_tv_dialog_content)
    TextView mTvContent;

    @BindView(R.id.merchant_tv_dialog_cancel)
    TextView mTvCancel;

    @BindView(R.id.merchant_tv_dialog_confirm)
    TextView mTvConfirm;

    /**
     * Optional; both click handlers check it for null.
     */
    private DialogCallback listener;
    /**
     * Defaults to true; false hides cancel with GONE, so it takes no space in the layout.
     */
    private boolean showCancel = true;
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;

    /**
     * All strings stay null, so the layout's own texts show unless setters fill them.
     */
    public CommonChangeConfirmDialog() {
    }

    @Override
    public View inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Attaches the layout to container; the bind right after fills the @BindView fields that
        // updateViews reads.
        View root = inflater.inflate(R.layout.merchant_dialog_common_change_confirm_base_pad, container, true);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Same result as calling setTitle, setContent and setListener on a new instance.
     */
    public CommonChangeConfirmDialog(String title_, String content_,
                                     DialogCallback callBack) {
        this.title = title_;
        this.content = content_;
        this.listener = callBack;
    }

    @Override
    public void onCreate(@NonNull View root) {
        super.onCreate(root);
        updateViews();
    }

    /**
     * Runs only from onCreate, so setters called later don't reach the screen; null or empty
     * strings keep the layout text.
     */
    private void updateViews() {
        if (!TextUtil.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtil.isEmpty(content)) {
            mTvContent.setText(content);
        }
        if (!TextUtil.isEmpty(confirmText)) {
            mTvConfirm.setText(confirmText);
        }
        if (!TextUtil.isEmpty(cancelText)) {
            mTvCancel.setText(cancelText);
        }
        mTvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.merchant_tv_dialog_cancel)
    public void onCancelClicked() {
        // Closes first and then notifies, so the callback runs with the dialog already dismissed.
        getDialogController().closeDialog();
        if (listener != null) {
            listener.onCanceled();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.merchant_tv_dialog_confirm)
    public void onConfirmClicked() {
        getDialogController().closeDialog();
        if (listener != null) {
            listener.onConfirmed();
        }
    }

    public boolean showPage(DialogController controller) {
        // A null controller shows nothing, yet the method returns true either way.
        if (controller != null) {
            controller.showPage(this);
        }
        return true;
    }

    // Setters.
    public CommonChangeConfirmDialog setShowCancel(boolean showCancel) {
        // Like every setter below, stores the value and returns this for chaining; it must be
        // called before onCreate to show.
        this.showCancel = showCancel;
        return this;
    }

    public CommonChangeConfirmDialog setListener(@NonNull DialogCallback listener) {
        this.listener = listener;
        return this;
    }

    public CommonChangeConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonChangeConfirmDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonChangeConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CommonChangeConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }
}
