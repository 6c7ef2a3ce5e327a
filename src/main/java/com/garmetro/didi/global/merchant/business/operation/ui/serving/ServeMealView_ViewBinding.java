/*
 * Binds ServeMealView's four text fields and routes clicks on the time row to its onClick method.
 * All lookups happen in the constructor, and unbind nulls the fields and removes the listener it
 * installed.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class ServeMealView_ViewBinding implements Unbinder {
  private ServeMealView view;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private android.view.View clickView;

  @UiThread
  public ServeMealView_ViewBinding(final ServeMealView target, android.view.View source) {
    this.view = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.merchant_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.merchant_tv_tip, "field 'mTvTip'", TextView.class);
    // findRequiredView throws if the layout has no time row, so the @OnClick id must exist in the
    // inflated layout.
    clickView = Utils.findRequiredView(source, R.id.merchant_cl_time, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap is less likely to
    // open two editors.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeMealView target = this.view;
    // Calling unbind twice throws, because view is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.view = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvTime = null;
    target.mTvTip = null;

    // Removing the listener releases its reference to target, so the view can be collected after
    // unbinding.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
