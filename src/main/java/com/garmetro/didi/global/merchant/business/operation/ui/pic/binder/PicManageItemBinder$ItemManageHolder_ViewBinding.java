/*
 * Binds the three views of a PicManageItemBinder.ItemManageHolder from a row's root view, and
 * clears them again on unbind. The constructor looks up each view by resource id and fails if the
 * view is missing or has the wrong type. unbind nulls the views and may run only once.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;

public class PicManageItemBinder$ItemManageHolder_ViewBinding implements Unbinder {
   private PicManageItemBinder.ItemManageHolder target;

   @UiThread
   public PicManageItemBinder$ItemManageHolder_ViewBinding(PicManageItemBinder.ItemManageHolder target, View source) {
      this.target = target;
      target.mTvManageName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_category_name, "field 'mTvManageName'", TextView.class);
      target.mTvPicNum = Utils.findRequiredViewAsType(source, R.id.merchant_tv_pic_num, "field 'mTvPicNum'", TextView.class);
      target.mItemView = Utils.findRequiredView(source, R.id.merchant_cl_category_pic, "field 'mItemView'");
   }

   @CallSuper
   public void unbind() {
      PicManageItemBinder.ItemManageHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target before the fields means a second unbind hits the null check above and
         // throws.
         this.target = null;
         target.mTvManageName = null;
         target.mTvPicNum = null;
         target.mItemView = null;
      }
   }
}
