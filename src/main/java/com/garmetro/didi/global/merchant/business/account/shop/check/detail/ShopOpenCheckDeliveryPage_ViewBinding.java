/*
 * Connects ShopOpenCheckDeliveryPage's two fields and its click handler to its layout. The close
 * view is both a field and a click target. The delivery-set button is only a click target, so the
 * page learns of it solely through onClick's id check. Each listener is a ButterKnife
 * DebouncingOnClickListener that forwards to onClick. unbind clears the fields and listeners, and
 * throws if it is called a second time.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class ShopOpenCheckDeliveryPage_ViewBinding implements Unbinder {
  private ShopOpenCheckDeliveryPage target;

  private View viewClose;

  private View viewDeliverySet;

  @UiThread
  public ShopOpenCheckDeliveryPage_ViewBinding(final ShopOpenCheckDeliveryPage target, View source) {
    this.target = target;

    View view;
    // Any missing id makes findRequiredView fail with the quoted description.
    target.mViewTitlePad = Utils.findRequiredView(source, R.id.merchant_ll_check_back_pad, "field 'mViewTitlePad'");
    view = Utils.findRequiredView(source, R.id.merchant_custom_shop_check_close, "field 'mViewClose' and method 'onClick'");
    target.mViewClose = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_btn_delivery_set, "method 'onClick'");
    viewDeliverySet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOpenCheckDeliveryPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitlePad = null;
    target.mViewClose = null;

    // Listeners are removed so the views no longer hold a reference to the page after unbind.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDeliverySet.setOnClickListener(null);
    viewDeliverySet = null;
  }
}
