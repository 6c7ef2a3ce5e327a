/*
 * Looks up the three views of MultipleSelectComponent in the inflated source view, assigns them to
 * its fields, and clears those fields again on unbind.
 */
package com.garmetro.didi.global.merchant.common.component;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.didi.global.merchant.foundation.widget.select.MultipleSelectView;
import com.garmetro.didi.global.merchant.R;

public class MultipleSelectComponent_ViewBinding implements Unbinder {
    private MultipleSelectComponent target;

    @UiThread
    public MultipleSelectComponent_ViewBinding(MultipleSelectComponent target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredViewAsType(source, R.id.merchant_rl_root, "field 'mRootView'", RelativeLayout.class);
        target.mMultipleSelectView = Utils.findRequiredViewAsType(source, R.id.merchant_msv, "field 'mMultipleSelectView'", MultipleSelectView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.merchant_btn_confirm, "field 'mBtnConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        MultipleSelectComponent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mMultipleSelectView = null;
        target.mBtnConfirm = null;
    }
}
