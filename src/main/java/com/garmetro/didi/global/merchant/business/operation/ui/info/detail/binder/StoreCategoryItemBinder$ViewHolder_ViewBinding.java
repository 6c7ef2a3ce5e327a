/*
 * Finds the row container, the category title and the app and pad content text views in a category
 * row, stores them in the holder and clears them on unbind. A missing id or a wrong view type
 * makes the lookup throw naming the field.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class StoreCategoryItemBinder$ViewHolder_ViewBinding implements Unbinder {
  private StoreCategoryItemBinder.ViewHolder target;

  @UiThread
  public StoreCategoryItemBinder$ViewHolder_ViewBinding(StoreCategoryItemBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The container is looked up as a plain View, and setData later changes its layout height.
    target.mItemView = Utils.findRequiredView(source, R.id.merchant_cl_category, "field 'mItemView'");
    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_category_name, "field 'mTvCategoryName'", TextView.class);
    target.mTvCategoryContentApp = Utils.findRequiredViewAsType(source, R.id.merchant_tv_category_content_app, "field 'mTvCategoryContentApp'", TextView.class);
    target.mTvCategoryContentPad = Utils.findRequiredViewAsType(source, R.id.merchant_tv_category_content_pad, "field 'mTvCategoryContentPad'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    StoreCategoryItemBinder.ViewHolder target = this.target;
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemView = null;
    target.mTvCategoryName = null;
    target.mTvCategoryContentApp = null;
    target.mTvCategoryContentPad = null;
  }
}
