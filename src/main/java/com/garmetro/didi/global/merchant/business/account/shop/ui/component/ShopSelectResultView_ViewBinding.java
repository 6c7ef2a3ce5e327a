/*
 * Wires ShopSelectResultView's back control. The constructor finds the required view, stores it in
 * the target field, and attaches a click listener that forwards to onClick. unbind clears the
 * field and detaches the listener.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.component;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class ShopSelectResultView_ViewBinding implements Unbinder {
  private ShopSelectResultView target;

  private View searchBackView;

  @UiThread
  public ShopSelectResultView_ViewBinding(final ShopSelectResultView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.merchant_cl_search_back, "field 'mSearchBack' and method 'onClick'");
    target.mSearchBack = view;
    searchBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSelectResultView target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBack = null;

    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
