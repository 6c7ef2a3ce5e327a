/*
 * Shows a one-button notice. The text given to setDialogTitle appears in the content view, and
 * setConfirmText relabels the single confirm button. The setters only store values; onCreate
 * pushes the non-empty ones onto the views that ButterKnife bound in inflateContent. Pressing
 * confirm notifies the optional DialogCallback and then closes the dialog.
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

import com.didi.sdk.util.TextUtil;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseSmallDialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.callback.DialogCallback;

public class CommonNotifyDialog extends BaseSmallDialogPage {


    /**
     * Only two views are bound, and there is no separate title view, so the title text is shown
     * here.
     */
    @BindView(R.id.merchant_tv_dialog_content)
    TextView mContentView;

    @BindView(R.id.merchant_tv_dialog_confirm)
    TextView mConfirmView;

    private DialogCallback listener;
    private String title;
    private String confirmText;

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setDialogCallback(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public View inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Attaching to container and binding at once fills both fields before updateViews reads
        // them.
        View root = inflater.inflate(R.layout.merchant_dialog_common_navigation_biz_rest_pad, container, true);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onCreate(@NonNull View root) {
        super.onCreate(root);
        updateViews();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.merchant_tv_dialog_confirm)
    public void onConfirmClicked() {
        // Unlike CommonChangeConfirmDialog, the callback runs before closeDialog, while the dialog
        // is still open.
        if (listener != null) {
            listener.onConfirmed();
        }
        getDialogController().closeDialog();
    }


    /**
     * Null or empty values leave the layout's text in place, and this runs only from onCreate.
     */
    private void updateViews() {
        // title
        if (!TextUtil.isEmpty(title)) {
            mContentView.setText(title);
        }

        // confirm
        if (!TextUtil.isEmpty(confirmText)) {
            mConfirmView.setText(confirmText);
        }
    }

}
