/*
 * Android view for the IM switch page. It inflates the layout, sets the title and lets
 * ConditionalFuncUtils decide whether the title bar shows. The switch state comes only from the
 * presenter through showSwitchStatus. Merchant toggles are converted to an int with IntFlag and
 * forwarded to the presenter. Loading is shown and hidden through MerchantLoading.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.im;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.rfusion.widget.rswitch.RFSwitch;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.settings.entity.IntFlag;

public class IMSettingView extends IMSettingContract.View {

    @BindView(R.id.merchant_include_title)
    ConstraintLayout mTitle;

    @BindView(R.id.merchant_tv_page_title)
    TextView mTitleText;

    /**
     * Bound through IMSettingView_ViewBinding, which assigns the field directly, so it cannot be
     * private.
     */
    @BindView(R.id.merchant_custom_im_btn_switch)
    RFSwitch mBtnSwitch;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.merchant_layout_setting_im, parent, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // selectByEnv picks GONE or VISIBLE for the title bar; null is passed as its first
        // argument.
        mTitle.setVisibility(ConditionalFuncUtils.selectByEnv(null, obj -> View.GONE, obj -> View.VISIBLE));
        mTitleText.setText(R.string.merchant_im_switch_setting);
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // IntFlag.toInt turns the checked state into the int status that the presenter sends to
        // SettingsFacade.
        getPresenter().setIMStatus(IntFlag.toInt(isChecked));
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
    void showSwitchStatus(boolean open) {
        // Showing the shop's state is no change of it: only the merchant's taps are forwarded, as
        // an int status through setIMStatus.
        mBtnSwitch.setOnCheckedChangeListener(null);
        mBtnSwitch.setChecked(open);
        // The listener is only attached here, so toggles made before the first status arrives are
        // not forwarded.
        mBtnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
    }

}
