/*
 * Binds the config item holder's text view to its inflated row and clears it again, following
 * ButterKnife's Unbinder contract.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class PicManageConfigItemBinder$ConfigItemHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while the views are bound; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private PicManageConfigItemBinder.ConfigItemHolder target;

    @UiThread
    public PicManageConfigItemBinder$ConfigItemHolder_ViewBinding(PicManageConfigItemBinder.ConfigItemHolder target, View source) {
        this.target = target;

        // Throws if the row has no view with this id or the view is not a TextView, so a layout
        // mismatch shows up as soon as the holder is built.
        target.mConfigName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_pic_manage_config_content, "field 'mConfigName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicManageConfigItemBinder.ConfigItemHolder target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mConfigName = null;
    }
}
