/*
 * Finds the name text, the image view and the selection overlay in an image cell, stores them in
 * the holder and clears them on unbind. A missing id or a wrong type makes the lookup throw naming
 * the field.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class StoreChooseImageBinder$ViewHolder_ViewBinding implements Unbinder {
  private StoreChooseImageBinder.ViewHolder target;

  @UiThread
  public StoreChooseImageBinder$ViewHolder_ViewBinding(StoreChooseImageBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_name, "field 'mTvName'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.merchant_iv_image, "field 'mIv'", ImageView.class);
    target.mViewSelected = Utils.findRequiredView(source, R.id.merchant_cl_layout, "field 'mViewSelected'");
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreChooseImageBinder.ViewHolder target = this.target;
    // A second unbind throws since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIv = null;
    target.mViewSelected = null;
  }
}
