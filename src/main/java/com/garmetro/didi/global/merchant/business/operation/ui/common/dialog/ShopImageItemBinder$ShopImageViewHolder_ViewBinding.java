/*
 * Connects the three @BindView fields of ShopImageItemBinder.ShopImageViewHolder to their views in
 * an item layout and later clears them. The constructor looks up each view by resource id inside
 * source and casts it to the field's type, and unbind releases them.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

public class ShopImageItemBinder$ShopImageViewHolder_ViewBinding implements Unbinder {
    private ShopImageItemBinder.ShopImageViewHolder target;

    @UiThread
    public ShopImageItemBinder$ShopImageViewHolder_ViewBinding(ShopImageItemBinder.ShopImageViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from source or the view has
        // another type, so the item layout must contain all three ids.
        target.mImgName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_shop_image_name, "field 'mImgName'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.merchant_iv_shop_image, "field 'mImg'", ImageView.class);
        target.mCheck = Utils.findRequiredViewAsType(source, R.id.merchant_custom_checked, "field 'mCheck'", IconTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopImageItemBinder.ShopImageViewHolder target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgName = null;
        target.mImg = null;
        target.mCheck = null;
    }
}
