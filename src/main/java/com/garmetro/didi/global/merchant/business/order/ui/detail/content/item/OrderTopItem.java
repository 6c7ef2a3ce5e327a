/*
 * Binds the top row of an order detail: the order number, an optional delivery method and a print
 * button. bindDataType routes AddressItem rows here, and Holder.setData fills the views cached by
 * initView.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.AddressItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem;
import com.garmetro.didi.global.merchant.business.order.widget.OrderNumberView;
import com.garmetro.didi.global.merchant.common.printer.MerchantPrinter;

public class OrderTopItem extends AbstractListItemConfig<ContentItem> {

    @Override
    public DragViewHolder createItemHolder() {
        return new Holder();
    }

    @Override
    public Class<? extends AddressItem> bindDataType() {
        return AddressItem.class;
    }

    private class Holder extends DragViewHolder<AddressItem> {

        Context mContext;
        OrderNumberView mTvTitle;
        TextView mTvDeliveryMethod;
        IconTextView mItvPrinter;

        @Override
        public void initView(View view) {
            mContext = view.getContext();
            mTvTitle = view.findViewById(R.id.merchant_custom_number);
            mItvPrinter = view.findViewById(R.id.merchant_custom_itv_printer);
            mTvDeliveryMethod = view.findViewById(R.id.merchant_tv_delivery_method);
        }

        @Override
        public void setData(AddressItem item) {
            mTvTitle.setText(item.label2);
            // A null model counts as not pickup, so it never causes an exception here.
            boolean isPickUp = item.model != null && item.model.isPickup();

            // The delivery method is shown only when summary is non-empty and the order is not a
            // pickup. For example, a pickup order that has a summary still hides it.
            if (!StringUtils.isEmpty(item.summary) && !isPickUp) {
                mTvDeliveryMethod.setVisibility(View.VISIBLE);
                mTvDeliveryMethod.setText(item.summary);
            } else {
                mTvDeliveryMethod.setVisibility(View.GONE);
            }
            // The listener is set again on each bind, so it passes the label of the item bound
            // now, along with 1, to MerchantPrinter.print.
            mItvPrinter.setOnClickListener((View.OnClickListener)v -> {
                //打印票据按钮
                MerchantPrinter.print(item.label, 1);
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_new_order_top;
        }
    }
}
