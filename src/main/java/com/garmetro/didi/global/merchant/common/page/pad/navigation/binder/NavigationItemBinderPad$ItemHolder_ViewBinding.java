/*
 * Links an ItemHolder to its item view and releases it later: the constructor keeps the holder and
 * fills mTvName, and unbind clears both references.
 */
package com.garmetro.didi.global.merchant.common.page.pad.navigation.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class NavigationItemBinderPad$ItemHolder_ViewBinding implements Unbinder {
  private NavigationItemBinderPad.ItemHolder target;

  @UiThread
 public NavigationItemBinderPad$ItemHolder_ViewBinding(NavigationItemBinderPad.ItemHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
 public void unbind() {
    NavigationItemBinderPad.ItemHolder target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
