/*
 * Finds the category name text and the radio view in a choose row, stores them in the holder and
 * clears them on unbind. A missing id or a wrong view type makes the lookup throw with the quoted
 * field name.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;

public class StoreCategoryChooseBinder$ChooseItemHolder_ViewBinding implements Unbinder {
  private StoreCategoryChooseBinder.ChooseItemHolder target;

  @UiThread
  public StoreCategoryChooseBinder$ChooseItemHolder_ViewBinding(
      StoreCategoryChooseBinder.ChooseItemHolder target, View source) {
    this.target = target;

    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_category_name, "field 'mTvCategoryName'", TextView.class);
    target.mRadioView = Utils.findRequiredViewAsType(source, R.id.merchant_custom_choose_category, "field 'mRadioView'", MerchantRadioView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreCategoryChooseBinder.ChooseItemHolder target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategoryName = null;
    target.mRadioView = null;
  }
}
