/*
 * Connects PayModeView's two title TextViews to the inflated layout and releases them later. The
 * constructor looks each one up by id and requires it to exist as a TextView. unbind() clears both
 * references and throws IllegalStateException on a second call, because target is already null by
 * then.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class PayModeView_ViewBinding implements Unbinder {
  private PayModeView target;

  @UiThread
  public PayModeView_ViewBinding(PayModeView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_sub_title, "field 'mTvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PayModeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
  }
}
