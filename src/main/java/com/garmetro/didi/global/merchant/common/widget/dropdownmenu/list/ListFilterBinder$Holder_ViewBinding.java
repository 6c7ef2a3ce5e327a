/*
 * Connects a ListFilterBinder.Holder to the views inside one row: the constructor looks up the
 * name text and the selection marker by id, and unbind releases them. Both views are required, so
 * a row layout missing either id fails at binding time.
 */
package com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class ListFilterBinder$Holder_ViewBinding implements Unbinder {
  private ListFilterBinder.Holder target;

  @UiThread
  public ListFilterBinder$Holder_ViewBinding(ListFilterBinder.Holder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_name, "field 'mTvName'", TextView.class);
    target.mViewSelected = Utils.findRequiredView(source, R.id.merchant_custom_itv_selected, "field 'mViewSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFilterBinder.Holder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above fail on repeated calls.
    this.target = null;

    target.mTvName = null;
    target.mViewSelected = null;
  }
}
