/*
 * Binds HomeView's five frame fields by id to views inside a source view, and clears them again on
 * unbind.
 */
package com.garmetro.didi.global.merchant.business.home.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class HomeView_ViewBinding implements Unbinder {
  private HomeView target;

  @UiThread
  public HomeView_ViewBinding(HomeView target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing view, or one that is not a FrameLayout, raises
    // an error that names the field from the quoted text.
    target.mFlTab = Utils.findRequiredViewAsType(source, R.id.merchant_fl_tab, "field 'mFlTab'", FrameLayout.class);
    target.mFlErrorTips = Utils.findRequiredViewAsType(source, R.id.merchant_fl_error_tips, "field 'mFlErrorTips'", FrameLayout.class);
    target.mFlNewList = Utils.findRequiredViewAsType(source, R.id.merchant_fl_new_list, "field 'mFlNewList'", FrameLayout.class);
    target.mFlOngoingList = Utils.findRequiredViewAsType(source, R.id.merchant_fl_ongoing_list, "field 'mFlOngoingList'", FrameLayout.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.merchant_fl_empty, "field 'mFlEmpty'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeView target = this.target;
    // target is cleared first, so a second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that HomeView no longer holds the old views.
    target.mFlTab = null;
    target.mFlErrorTips = null;
    target.mFlNewList = null;
    target.mFlOngoingList = null;
    target.mFlEmpty = null;
  }
}
