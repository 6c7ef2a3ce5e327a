/*
 * Connects ShopAbnormalNotOpenCityPage's annotated fields and click handler to views in its
 * inflated layout. The constructor fills four fields and attaches debouncing listeners to the
 * contact button and the close view, both forwarding to the page's onClick. unbind reverses this
 * once. The two clickable views are kept only so their listeners can be cleared.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class ShopAbnormalNotOpenCityPage_ViewBinding implements Unbinder {
  private ShopAbnormalNotOpenCityPage target;

  private View viewContract;

  private View viewClose;

  @UiThread
  public ShopAbnormalNotOpenCityPage_ViewBinding(final ShopAbnormalNotOpenCityPage target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // layout ids and field bindings must stay in step.
    target.mView = Utils.findRequiredView(source, R.id.merchant_cl_reminder, "field 'mView'");
    target.mViewClose = Utils.findRequiredView(source, R.id.merchant_cl_title_bar_pad, "field 'mViewClose'");
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.merchant_tv_info, "field 'mTvInfo'", TextView.class);
    // A single lookup serves both the field and the listener, so the cast check and the click
    // wiring apply to the same view.
    view = Utils.findRequiredView(source, R.id.merchant_btn_contract, "field 'mBtnContract' and method 'onClick'");
    target.mBtnContract = Utils.castView(view, R.id.merchant_btn_contract, "field 'mBtnContract'", Button.class);
    viewContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close id gets a listener but no field, so the page sees it only through view.getId() in
    // onClick.
    view = Utils.findRequiredView(source, R.id.merchant_custom_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAbnormalNotOpenCityPage target = this.target;
    // A second call to unbind throws instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mViewClose = null;
    target.mTvInfo = null;
    target.mBtnContract = null;

    viewContract.setOnClickListener(null);
    viewContract = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
