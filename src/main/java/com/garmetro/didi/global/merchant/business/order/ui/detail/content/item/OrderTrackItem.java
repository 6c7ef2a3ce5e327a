/*
 * Binds the tracking progress row. ChargeItem rows are matched to a Holder whose only view, a
 * NewOrderTrackGroupView, draws the item's charges list.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item;

import android.view.View;

import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ChargeItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderTrackGroupView;

//物流进度
public class OrderTrackItem extends AbstractListItemConfig<ContentItem> {

    @Override
    public DragViewHolder createItemHolder() {
        return new Holder();
    }

    @Override
    public Class<? extends ChargeItem> bindDataType() {
        return ChargeItem.class;
    }

    private class Holder extends DragViewHolder<ChargeItem> {

        NewOrderTrackGroupView mOtgvTrack;

        @Override
        public void initView(View view) {
            mOtgvTrack = view.findViewById(R.id.merchant_custom_otgv_track);
        }

        @Override
        public void setData(ChargeItem item) {
            // The whole list goes to the group view on each bind. The Holder keeps no state of its
            // own.
            mOtgvTrack.setData(item.charges);
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_new_order_track;
        }
    }
}
