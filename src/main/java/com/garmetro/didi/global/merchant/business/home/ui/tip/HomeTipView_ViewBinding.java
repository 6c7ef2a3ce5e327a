/*
 * Binds HomeTipView's mRv to the RecyclerView with id merchant_rv_tip inside the source view,
 * failing if it is missing or of another type, and clears it again on unbind.
 */
package com.garmetro.didi.global.merchant.business.home.ui.tip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class HomeTipView_ViewBinding implements Unbinder {
  private HomeTipView target;

  @UiThread
  public HomeTipView_ViewBinding(HomeTipView target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.merchant_rv_tip, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTipView target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
