/*
 * Butter Knife binding for IMSettingView. The constructor finds the three required views in the
 * inflated source and assigns them to the view's fields; findRequiredViewAsType fails if a view is
 * missing or has the wrong type. unbind clears those fields again.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.im;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.didi.rfusion.widget.rswitch.RFSwitch;
import com.garmetro.didi.global.merchant.R;

public class IMSettingView_ViewBinding implements Unbinder {

    private IMSettingView target;

    @UiThread
    public IMSettingView_ViewBinding(IMSettingView target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.merchant_include_title, "field 'mTitle'", ConstraintLayout.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTitleText'", TextView.class);
        target.mBtnSwitch = Utils.findRequiredViewAsType(source, R.id.merchant_custom_im_btn_switch, "field 'mBtnSwitch'", RFSwitch.class);
    }

    @Override
    public void unbind() {
        // The first unbind nulls target, so any later call returns early and the fields are
        // cleared only once.
        IMSettingView target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.mTitle = null;
        target.mTitleText = null;
        target.mBtnSwitch = null;
    }

}
