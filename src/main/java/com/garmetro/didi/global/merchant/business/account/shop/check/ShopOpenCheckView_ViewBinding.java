/*
 * Fills ShopOpenCheckView's annotated fields with views found under the page's root view. It
 * attaches click listeners to the no-setting text and the close icon, and both forward to onClick.
 * unbind clears the fields and removes the listeners.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class ShopOpenCheckView_ViewBinding implements Unbinder {
    private ShopOpenCheckView mTarget;
    private View mNoSettingView;
    private View mCloseView;

    /**
     * Each required lookup throws if the id is missing under source, and the message names the
     * field. A layout that loses one of these views therefore fails at bind time.
     */
    @UiThread
    public ShopOpenCheckView_ViewBinding(final ShopOpenCheckView target, View source) {
             mTarget = target;
             View view;
             target.mTvTitleApp = Utils.findRequiredViewAsType(source, R.id.merchant_tv_title_app, "field 'mTvTitleApp'", TextView.class);
             view = Utils.findRequiredView(source, R.id.merchant_tv_no_setting, "field 'mTvNoSetting' and method 'onClick'");
             target.mTvNoSetting = Utils.castView(view, R.id.merchant_tv_no_setting, "field 'mTvNoSetting'", TextView.class);
             mNoSettingView = view;
             // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
             // finish twice.
             mNoSettingView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
        target.onClick(clicked);
    }
    });
             target.mViewOpenCheck = Utils.findRequiredView(source, R.id.merchant_cl_open_check, "field 'mViewOpenCheck'");
             target.mViewTitlePad = Utils.findRequiredView(source, R.id.merchant_include_title_pad, "field 'mViewTitlePad'");
             target.mTvTitlePad = Utils.findRequiredViewAsType(source, R.id.merchant_tv_title, "field 'mTvTitlePad'", TextView.class);
             // The close view is kept here as well as in the target field, so unbind can detach
             // its listener after nulling the field.
             mCloseView = target.mViewClose = Utils.findRequiredView(source, R.id.merchant_custom_iv_close, "field 'mViewClose' and method 'onClick'");
             mCloseView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
        target.onClick(clicked);
    }
    });
    }

    /**
     * unbind works only once: a second call finds mTarget null and throws IllegalStateException.
     * It nulls every bound field and removes both listeners, so the views no longer reach the
     * target.
     */
    public void unbind() {
        ShopOpenCheckView target = mTarget; if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;
        target.mTvTitleApp = null;
        target.mTvNoSetting = null;
        target.mViewOpenCheck = null;
        target.mViewTitlePad = null;
        target.mTvTitlePad = null;
        target.mViewClose = null;

        mNoSettingView.setOnClickListener(null);
        mNoSettingView = null;

        mCloseView.setOnClickListener(null);
        mCloseView = null;    }
}
