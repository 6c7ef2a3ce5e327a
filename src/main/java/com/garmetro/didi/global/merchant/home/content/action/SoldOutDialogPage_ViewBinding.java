/*
 * Finds the sold-out page's list view and its two buttons in the inflated layout and stores them
 * on the page. Clicks on either button go to onConfirm. The base class binding runs first through
 * super.
 */
package com.garmetro.didi.global.merchant.home.content.action;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.global.merchant.foundation.widget.listview.MerchantListView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.BaseLargeDialogPage_ViewBinding;

public class SoldOutDialogPage_ViewBinding extends BaseLargeDialogPage_ViewBinding {
  private SoldOutDialogPage page;

  private View sellOutTodayView;

  private View sellOutForeverView;

  @UiThread
  public SoldOutDialogPage_ViewBinding(SoldOutDialogPage target, View source) {
    super(target, source);
    page = target;

    // Each lookup fails with the quoted description if the layout lacks the id, so the page does
    // not receive a missing view.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.merchant_custom_list_view_default_id, "field 'mListView'", MerchantListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.merchant_btn_sell_out_today, "field 'mBtnSellOutToday' and method 'onConfirm'");
    target.mBtnSellOutToday = Utils.castView(view, R.id.merchant_btn_sell_out_today, "field 'mBtnSellOutToday'", Button.class);
    sellOutTodayView = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a quick double tap
    // calls onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_btn_sell_out_forever, "field 'mBtnSellOutForever' and method 'onConfirm'");
    target.mBtnSellOutForever = Utils.castView(view, R.id.merchant_btn_sell_out_forever, "field 'mBtnSellOutForever'", Button.class);
    sellOutForeverView = view;
    // Same handler as the today button. onConfirm tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirm(v);
      }
    });
  }
}
