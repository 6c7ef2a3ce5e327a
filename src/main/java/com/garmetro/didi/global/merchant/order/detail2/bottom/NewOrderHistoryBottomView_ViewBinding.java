/*
 * Binds the bottom bar's main action TextView and attaches click listeners to the helper and print
 * views. Both listeners forward to the target's onClick. The two views are kept in fields so
 * unbind can detach their listeners before dropping the references. DebouncingOnClickListener
 * suppresses rapid repeat clicks, so a quick double tap sends the action only once.
 */
package com.garmetro.didi.global.merchant.order.detail2.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class NewOrderHistoryBottomView_ViewBinding implements Unbinder {
  private NewOrderHistoryBottomView target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View helperView;

  private View printView;

  @UiThread
  public NewOrderHistoryBottomView_ViewBinding(final NewOrderHistoryBottomView target, View source) {
    this.target = target;

    View view;
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.merchant_custom_main_action, "field 'mTvConfirm'", TextView.class);
    // Throws if the layout has no such view; the text names the method that needed it, for the
    // error message.
    view = Utils.findRequiredView(source, R.id.merchant_custom_helper, "method 'onClick'");
    helperView = view;
    // target is final so the anonymous listener can capture it; the listener keeps that reference
    // until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_custom_print, "method 'onClick'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

    @Override
    @CallSuper
    public void unbind() {
        NewOrderHistoryBottomView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvConfirm = null;
        // Removing the listeners stops these views from holding the bottom view alive after
        // unbind.
        helperView.setOnClickListener(null);
        helperView = null;
        printView.setOnClickListener(null);
        printView = null;
    }
}
