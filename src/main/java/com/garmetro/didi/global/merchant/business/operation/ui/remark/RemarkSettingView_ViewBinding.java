/*
 * Binds RemarkSettingView's four @BindView fields to views in a given root view and clears them
 * again in unbind. The constructor does all the lookups at once, and unbind nulls the same fields.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.remark;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.didi.rfusion.widget.rswitch.RFSwitch;
import com.garmetro.didi.global.merchant.R;

public class RemarkSettingView_ViewBinding implements Unbinder {
  private RemarkSettingView target;

  @UiThread
  public RemarkSettingView_ViewBinding(RemarkSettingView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so layout
    // and field types must match.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.merchant_include_title, "field 'mTitle'", ConstraintLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTitleText'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mBtnSwitch = Utils.findRequiredViewAsType(source, R.id.merchant_custom_im_btn_switch, "field 'mBtnSwitch'", RFSwitch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkSettingView target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleText = null;
    target.mTvSubTitle = null;
    target.mBtnSwitch = null;
  }
}
