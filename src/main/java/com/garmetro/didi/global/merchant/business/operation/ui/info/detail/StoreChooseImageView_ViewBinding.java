/*
 * Connects StoreChooseImageView's fields and click handler to the inflated layout. The constructor
 * looks up each required view, keeps the close icon and confirm button, and gives both a
 * DebouncingOnClickListener that forwards to the view's onClick. unbind clears the target's
 * fields, detaches both listeners and drops the kept references; calling it twice throws
 * IllegalStateException because the target is already null.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class StoreChooseImageView_ViewBinding implements Unbinder {
  private StoreChooseImageView target;

  /**
   * These references are kept only so that unbind can remove the listeners set on them.
   */
  private View closeClickListener;
  private View confirmClickListener;

  @UiThread
  public StoreChooseImageView_ViewBinding(final StoreChooseImageView target, View source) {
    this.target = target;

    target.mViewTitleApp = Utils.findRequiredView(source, R.id.merchant_include_title_app, "field 'mViewTitleApp'");
    target.mTvTitleApp = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTvTitleApp'", TextView.class);
    target.mViewTitlePad = Utils.findRequiredView(source, R.id.merchant_include_title_pad, "field 'mViewTitlePad'");
    View view;
    // The close icon is both a bound field and a click source, so the same view is stored in the
    // field and then given the listener.
    target.mViewClose = Utils.findRequiredView(source, R.id.merchant_custom_iv_close, "field 'mViewClose' and method 'onClick'");
    view = target.mViewClose;
    closeClickListener = view;
    // Debounced, so rapid repeated taps do not reach onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTVTitlePad = Utils.findRequiredViewAsType(source, R.id.merchant_tv_title, "field 'mTVTitlePad'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.merchant_view_title_line, "field 'mViewLine'");
    // The confirm button has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.merchant_btn_confirm, "method 'onClick'");
    confirmClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreChooseImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitleApp = null;
    target.mTvTitleApp = null;
    target.mViewTitlePad = null;
    target.mViewClose = null;
    target.mTVTitlePad = null;
    target.mViewLine = null;

    // The listeners are removed through the kept references, which do not depend on the target
    // fields nulled above.
    closeClickListener.setOnClickListener(null);
    closeClickListener = null;
    confirmClickListener.setOnClickListener(null);
    confirmClickListener = null;
  }
}
