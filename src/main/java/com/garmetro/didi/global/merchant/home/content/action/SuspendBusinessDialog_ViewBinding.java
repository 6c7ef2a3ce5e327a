/*
 * Connects the suspend dialog's confirm and cancel views to its single onClick handler after the
 * base class binding runs.
 */
package com.garmetro.didi.global.merchant.home.content.action;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseLargeDialogPage_ViewBinding;

public class SuspendBusinessDialog_ViewBinding extends BaseLargeDialogPage_ViewBinding {
  private SuspendBusinessDialog page;

  private View confirmView;

  private View cancelView;

  @UiThread
  public SuspendBusinessDialog_ViewBinding(SuspendBusinessDialog target, View source) {
    super(target, source);
    page = target;

    View view;
    // Fails with the quoted description if the layout has no such view. The view is not stored on
    // the page; only its clicks are routed there.
    view = Utils.findRequiredView(source, R.id.merchant_tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_tv_cancel, "method 'onClick'");
    cancelView = view;
    // Same handler as confirm, and onClick branches on the view id. The debouncing listener drops
    // repeat taps that come in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
