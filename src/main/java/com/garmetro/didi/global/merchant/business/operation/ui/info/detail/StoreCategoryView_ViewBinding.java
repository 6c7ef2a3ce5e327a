/*
 * Binds StoreCategoryView's title, subtitle and divider fields to views in the inflated layout,
 * and clears them on unbind. The constructor fills each field through ButterKnife's required-view
 * lookups. unbind nulls the fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class StoreCategoryView_ViewBinding implements Unbinder {
  private StoreCategoryView target;

  @UiThread
  public StoreCategoryView_ViewBinding(StoreCategoryView target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, binding fails with an exception that
    // names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.merchant_view_title_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCategoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mViewLine = null;
  }
}
