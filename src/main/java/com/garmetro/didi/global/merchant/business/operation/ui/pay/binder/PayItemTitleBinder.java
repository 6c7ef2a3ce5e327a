/*
 * Renders PayTitleItem entries as headings in the pay-mode list. bindDataType maps PayTitleItem to
 * this config, and TitleHolder shows the item's name in one text view bound by ButterKnife. Unlike
 * the mode and empty binders, it does not override getColumnCount, so it keeps
 * AbstractListItemConfig's value.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayItem;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayTitleItem;

public class PayItemTitleBinder extends AbstractListItemConfig<PayItem> {
    @Override
    public DragViewHolder createItemHolder() {
        return new TitleHolder();
    }

    @Override
    public Class<? extends PayItem> bindDataType() {
        return PayTitleItem.class;
    }

    /**
     * mTvName stays null until initView binds it, so setData must come after initView.
     */
    public static class TitleHolder extends DragViewHolder<PayTitleItem> {
        @BindView(R.id.merchant_tv_name)
        TextView mTvName;

        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(PayTitleItem data) {
            // Null data skips the update and keeps the current text.
            if (data == null) {
                return;
            }

            // Only the name is shown; the item's description is not read here.
            mTvName.setText(data.getName());
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_operation_pay_mode_title;
        }
    }

}
