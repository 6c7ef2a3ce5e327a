/*
 * Connects NewStoreCheckListView's fields and click handling to a layout. The constructor looks up
 * each view by id in source, checks its type and stores it on the target. It then attaches
 * debounced click listeners to the entry button and the close icon, and both listeners call
 * target.onClick. unbind reverses this by nulling every field and removing both listeners, and it
 * may run only once.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore.checklist;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class NewStoreCheckListView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what detects a second call.
   */
  private NewStoreCheckListView target;

  /**
   * These two references let unbind remove the listeners later.
   */
  private View checkActiveButton;
  private View closeButton;

  @UiThread
  public NewStoreCheckListView_ViewBinding(NewStoreCheckListView target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or wrongly typed id in the layout
    // fails with an error pointing at that field.
    target.mAppTitleContainer = Utils.findRequiredView(source, R.id.merchant_include_title_app,
        "field 'mAppTitleContainer'");
    target.mTvTitleApp = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title,
        "field 'mTvTitleApp'", TextView.class);
    target.mPadTitleContainer = Utils.findRequiredView(source, R.id.merchant_include_title_pad,
        "field 'mPadTitleContainer'");
    target.mTVTitlePad = Utils.findRequiredViewAsType(source, R.id.merchant_tv_title, "field 'mTVTitlePad'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.merchant_tv_new_store_title, "field 'mTitleView'", TextView.class);
    target.mMsgView = Utils.findRequiredViewAsType(source, R.id.merchant_tv_new_store_msg, "field 'mMsgView'", TextView.class);
    target.mRequiredContainer = Utils.findRequiredViewAsType(source, R.id.merchant_cl_new_store_required,
        "field 'mRequiredContainer'", ConstraintLayout.class);
    target.mDaysView = Utils.findRequiredViewAsType(source, R.id.merchant_tv_new_store_checklist_days,
        "field 'mDaysView'", NewStoreRequiredItemView.class);
    target.mHoursView = Utils.findRequiredViewAsType(source, R.id.merchant_tv_new_store_checklist_hours,
        "field 'mHoursView'", NewStoreRequiredItemView.class);
    target.mItemsView = Utils.findRequiredViewAsType(source, R.id.merchant_tv_new_store_checklist_items,
        "field 'mItemsView'", NewStoreRequiredItemView.class);
    target.mImagesView = Utils.findRequiredViewAsType(source, R.id.merchant_tv_new_store_checklist_images,
        "field 'mImagesView'", NewStoreRequiredItemView.class);
    target.mOptionalContainer = Utils.findRequiredViewAsType(source, R.id.merchant_cl_new_store_optional,
        "field 'mOptionalContainer'", ConstraintLayout.class);
    target.mActiveView = Utils.findRequiredViewAsType(source, R.id.merchant_custom_new_store_optional_active,
        "field 'mActiveView'", NewStoreOptionalItemView.class);
    target.mAppReminderView = Utils.findRequiredViewAsType(source,
        R.id.merchant_tv_new_store_optional_active_tip, "field 'mAppReminderView'", TextView.class);
    View view;
    // The entry button is both a bound field and a click source, so one lookup serves both, and
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source,
        R.id.merchant_btn_new_store_optional_active, "field 'mCheckActiveView' and method 'onClick'");
    target.mCheckActiveView = Utils.castView(view,
        R.id.merchant_btn_new_store_optional_active, "field 'mCheckActiveView'", Button.class);
    checkActiveButton = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread moves
    // on, so a double tap opens the route or finishes the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The close icon has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.merchant_custom_iv_close, "method 'onClick'");
    closeButton = view;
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
    NewStoreCheckListView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the target; the local copy is
    // used for the rest.
    this.target = null;

    target.mAppTitleContainer = null;
    target.mTvTitleApp = null;
    target.mPadTitleContainer = null;
    target.mTVTitlePad = null;
    target.mTitleView = null;
    target.mMsgView = null;
    target.mRequiredContainer = null;
    target.mDaysView = null;
    target.mHoursView = null;
    target.mItemsView = null;
    target.mImagesView = null;
    target.mOptionalContainer = null;
    target.mActiveView = null;
    target.mAppReminderView = null;
    target.mCheckActiveView = null;

    // Removing the listeners drops the references to the target held by the anonymous classes.
    checkActiveButton.setOnClickListener(null);
    checkActiveButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
