/*
 * View binding for the pad shop selection page: the constructor finds three FrameLayouts in the
 * source view by id and stores them in the page's fields, and unbind clears them again.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class ShopSelectDispatcher$ShopSelectionPadPage_ViewBinding implements Unbinder {
  private ShopSelectDispatcher.ShopSelectionPadPage target;

  @UiThread
  public ShopSelectDispatcher$ShopSelectionPadPage_ViewBinding(
      ShopSelectDispatcher.ShopSelectionPadPage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is absent or the view
    // is of another type.
    target.mFlTitle = Utils.findRequiredViewAsType(source, R.id.merchant_fl_title, "field 'mFlTitle'", FrameLayout.class);
    target.mFlSearchResult = Utils.findRequiredViewAsType(source, R.id.merchant_fl_search_result, "field 'mFlSearchResult'", FrameLayout.class);
    target.mFlList = Utils.findRequiredViewAsType(source, R.id.merchant_fl_list, "field 'mFlList'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectDispatcher.ShopSelectionPadPage target = this.target;
    // A second unbind throws; the target reference is dropped before the page's fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlTitle = null;
    target.mFlSearchResult = null;
    target.mFlList = null;
  }
}
