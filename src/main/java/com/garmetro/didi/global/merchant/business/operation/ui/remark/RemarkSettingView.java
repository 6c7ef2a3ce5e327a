/*
 * Shows the remark setting screen with a page title, a subtitle and the remark switch. It turns
 * user toggles into status codes for the presenter and lets the presenter set the switch directly.
 * ButterKnife fills the @BindView fields from the layout returned by inflateLayout, and onCreate
 * uses those fields.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.remark;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.rfusion.widget.rswitch.RFSwitch;
import com.garmetro.didi.global.merchant.R;

public class RemarkSettingView extends RemarkSettingContract.View {

    @BindView(R.id.merchant_include_title)
    ConstraintLayout mTitle;
    @BindView(R.id.merchant_tv_page_title)
    TextView mTitleText;

    @BindView(R.id.merchant_tv_page_sub_title)
    TextView mTvSubTitle;

    @BindView(R.id.merchant_custom_im_btn_switch)
    RFSwitch mBtnSwitch;

    @Override
    protected void onCreate() {
        super.onCreate();
        mTitleText.setText(R.string.merchant_store_manage_remark_setting);

        mTvSubTitle.setVisibility(View.VISIBLE);
        mTvSubTitle.setText(R.string.merchant_store_manage_remark_setting_sub_title);

        // The listener also fires when showSwitchStatus calls setChecked, so onSwitchChanged has
        // to tell user toggles apart from code-driven ones.
        mBtnSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is true only during a touch. Changes made by setChecked from the presenter,
        // such as the initial status or a rollback after a failure, return here and send no
        // request.
        if (!buttonView.isPressed()) {
            return;
        }

        // On maps to 1 and off maps to 2, the same codes the presenter reads back from the status
        // stream.
        int remarkStatus = isChecked ? 1 : 2;
        getPresenter().setRemarkStatus(remarkStatus);
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.merchant_layout_store_setting_remark, viewGroup, false);
    }

    @Override
    void showLoading() {
        MerchantLoading.show();
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void showSwitchStatus(boolean status) {
        // Calling this while the user is not pressing the switch moves it without starting another
        // update, because of the isPressed check.
        mBtnSwitch.setChecked(status);
    }
}
