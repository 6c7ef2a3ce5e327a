/*
 * Binds PicManageView's title container and page-title text from source, and clears both fields
 * once on unbind.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class PicManageView_ViewBinding implements Unbinder {
  private PicManageView target;

  @UiThread
  public PicManageView_ViewBinding(PicManageView target, View source) {
    this.target = target;

    // The title container is taken as a plain View, while the title must be a TextView; a missing
    // id throws.
    target.mViewTitle = Utils.findRequiredView(source, R.id.merchant_include_title, "field 'mViewTitle'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicManageView target = this.target;
    // Nulling target first means a second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitle = null;
    target.mTvTitle = null;
  }
}
