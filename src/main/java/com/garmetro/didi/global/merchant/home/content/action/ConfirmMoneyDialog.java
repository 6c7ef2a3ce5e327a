/*
 * Shows a small confirmation dialog that displays an amount string and offers cancel and confirm
 * buttons. Both buttons close the dialog; only confirm then notifies the optional callback.
 */
package com.garmetro.didi.global.merchant.home.content.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseSmallDialogPage;

public class ConfirmMoneyDialog extends BaseSmallDialogPage {

    @BindView(R.id.merchant_btn_cancel)
    View mViewCancel;

    @BindView(R.id.merchant_btn_confirm)
    View mViewConfirm;

    @BindView(R.id.merchant_tv_amount)
    TextView mTvAmount;

    private String amountText;
    private OnCallback callback;

    public ConfirmMoneyDialog(String amountText, OnCallback callback) {
        this.amountText = amountText;
        this.callback = callback;
    }

    @Override
    public View inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates straight into the parent, then binds the button and amount views before
        // onCreate uses mTvAmount.
        View root = inflater.inflate(R.layout.merchant_dialog_pad_order_confirm_money, parent, true);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onCreate(@NonNull View root) {
        super.onCreate(root);
        mTvAmount.setText(amountText);
    }

    @OnClick({R.id.merchant_btn_cancel, R.id.merchant_btn_confirm})
    void onClick(View view) {
        // Confirm closes the dialog first and then calls the callback. A null callback only closes
        // the dialog.
        switch (view.getId()) {
            case R.id.merchant_btn_cancel:
                getDialogController().closeDialog();
                break;
            case R.id.merchant_btn_confirm:
                getDialogController().closeDialog();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
        }
    }

    public interface OnCallback {
        void onConfirm();
    }
}
