/*
 * Renders the contractor group headers in the shop list. The binder claims ShopSignUpStatus items
 * and creates a holder that inflates the group-title layout. The holder finds its spacer and name
 * views once in initView, then fills them for each item in setData.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.binder;

import android.view.View;
import android.widget.TextView;

import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpMarker;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpStatus;

public class ShopGroupTitleBinder extends AbstractListItemConfig<ShopSignUpMarker> {

    @Override
    public Class<? extends ShopSignUpMarker> bindDataType() {
        return ShopSignUpStatus.class;
    }

    @Override
    public DragViewHolder createItemHolder() {
        return new ShopGroupTitleHolder();
    }

    static class ShopGroupTitleHolder extends DragViewHolder<ShopSignUpStatus> {

        private TextView mTvName;

        private View mSpace;

        @Override
        public void initView(View itemView) {
            mSpace = (View) findViewById(R.id.merchant_view_space);
            mTvName = (TextView) findViewById(R.id.merchant_tv_name);
        }

        @Override
        public void setData(ShopSignUpStatus data) {
            // A null item returns before any view is touched, so the views keep whatever they
            // showed before.
            if (data == null) {
                return;
            }

            // Every non-null bind shows the spacer; no path in this holder hides it.
            mSpace.setVisibility(View.VISIBLE);

            // When isHighLevel is true, the title and level fill the placeholders of the string
            // resource. For example, title "A" and level 3 become format(resource, "A", 3).
            // Otherwise the plain title is shown.
            if (data.isHighLevel()) {
                String name = String.format(mItemView.getContext()
                        .getString(R.string.merchant_shop_muti_unit), data.title, data.level);
                mTvName.setText(name);
            } else {
                mTvName.setText(data.title);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_shops_group_title;
        }
    }
}
