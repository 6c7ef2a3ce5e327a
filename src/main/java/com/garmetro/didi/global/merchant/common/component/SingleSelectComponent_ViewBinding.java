/*
 * Looks up the three views of SingleSelectComponent in the source view, assigns them to its
 * fields, and clears those fields on unbind.
 */
package com.garmetro.didi.global.merchant.common.component;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.didi.global.merchant.foundation.widget.select.SingleSelectView;
import com.garmetro.didi.global.merchant.R;

public class SingleSelectComponent_ViewBinding implements Unbinder {
    private SingleSelectComponent target;

    @UiThread
    public SingleSelectComponent_ViewBinding(SingleSelectComponent target, View source) {
        this.target = target;

        target.mRootView = Utils.findRequiredViewAsType(source, R.id.merchant_rl_root, "field 'mRootView'", RelativeLayout.class);
        target.mSingleSelectView = Utils.findRequiredViewAsType(source, R.id.merchant_ssv, "field 'mSingleSelectView'", SingleSelectView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.merchant_btn_confirm, "field 'mBtnConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        SingleSelectComponent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mSingleSelectView = null;
        target.mBtnConfirm = null;
    }
}
