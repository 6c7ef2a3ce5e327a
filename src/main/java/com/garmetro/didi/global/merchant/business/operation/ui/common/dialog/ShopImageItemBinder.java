/*
 * Declares the abstract recycler item binder for shop image entries and its view holder. The
 * holder's fields are filled by ButterKnife, and the ItemBinder work itself is left to subclasses.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.app.nova.support.view.recyclerview.binder.ItemBinder;
import com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity;

/**
 * 店铺配图选择的Binder
 */
public abstract class ShopImageItemBinder extends ItemBinder<ShopImageEntity.ShopImage, ShopImageItemBinder.ShopImageViewHolder> {

    /**
     * Holds the name text, image and check icon of one row; the fields are package-private so the
     * binding class in this package can assign them.
     */
    static class ShopImageViewHolder extends ItemViewHolder<ShopImageEntity.ShopImage> {

        @BindView(R.id.merchant_tv_shop_image_name)
        TextView mImgName;
        @BindView(R.id.merchant_iv_shop_image)
        ImageView mImg;
        @BindView(R.id.merchant_custom_checked)
        IconTextView mCheck;

        ShopImageViewHolder(View view) {
            super(view);
            // Fills the three fields from the item view as soon as the holder is created, so they
            // are ready before a row is bound.
            ButterKnife.bind(this, view);
        }
    }
}
