/*
 * Hooks a KServeMealView to its layout by routing clicks on the merchant_cl_time view to the
 * target's onClick. No fields are assigned on the target. unbind removes that single listener and
 * throws if it is called again.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving.kt;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public final class KServeMealView_ViewBinding implements Unbinder {
  private KServeMealView target;

  private View viewTime;

  @UiThread
  public KServeMealView_ViewBinding(final KServeMealView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.merchant_cl_time, "method 'onClick'");
    // Held so unbind can detach the listener without going through the target.
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener filters rapid repeated taps before they reach onClick.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KServeMealView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTime.setOnClickListener(null);
    viewTime = null;
  }
}
