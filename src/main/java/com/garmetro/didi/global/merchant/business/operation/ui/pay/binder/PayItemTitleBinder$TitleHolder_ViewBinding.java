/*
 * Attaches and detaches the single name view of PayItemTitleBinder.TitleHolder. ButterKnife.bind
 * finds this class by name, the constructor fills mTvName from source, and unbind clears it
 * exactly once.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class PayItemTitleBinder$TitleHolder_ViewBinding implements Unbinder {
  private PayItemTitleBinder.TitleHolder target;

  @UiThread
  public PayItemTitleBinder$TitleHolder_ViewBinding(PayItemTitleBinder.TitleHolder target,
      View source) {
    this.target = target;

    // The lookup throws if source has no TextView with this id.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayItemTitleBinder.TitleHolder target = this.target;
    // target is nulled before the field is cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
