/*
 * Butter Knife binding for NewOrderBottomView. The constructor looks up the two TextViews by id in
 * source and assigns them to the target's fields, failing if either is missing or has another
 * type. unbind clears those fields and the target reference, so a second call throws.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class NewOrderBottomView_ViewBinding implements Unbinder {
  private NewOrderBottomView target;

  @UiThread
  public NewOrderBottomView_ViewBinding(NewOrderBottomView target, View source) {
    this.target = target;

    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.merchant_tv_more, "field 'mTvMore'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.merchant_tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

    @Override
    @CallSuper
    public void unbind() {
        NewOrderBottomView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvMore = null;
        target.mTvConfirm = null;
    }
}
