/*
 * Lets the pay-mode list show PayEmptyItem entries as blank cells. bindDataType ties PayEmptyItem
 * to this config, and createItemHolder supplies an EmptyHolder that inflates a fixed layout and
 * binds nothing. getColumnCount returns 3 or 2, whichever ConditionalFuncUtils.selectByEnv picks.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.binder;

import android.view.View;

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayEmptyItem;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayItem;

public class PayItemEmptyBinder extends AbstractListItemConfig<PayItem> {
    @Override
    public DragViewHolder createItemHolder() {
        return new EmptyHolder();
    }

    @Override
    public Class<? extends PayItem> bindDataType() {
        return PayEmptyItem.class;
    }

    /**
     * Both helpers ignore their argument and serve only as function values handed to selectByEnv.
     */
    private static Integer countTwoColumns(Object none4CeShi) {
        return 2;
    }

    private static Integer countThreeColumns(Object none4CeShi) {
        return 3;
    }

    @Override
    public int getColumnCount() {
        // The null passed here is the input the helpers receive, and they disregard it. The count
        // depends only on which of the two selectByEnv calls.
        return ConditionalFuncUtils.selectByEnv(null,
                PayItemEmptyBinder::countThreeColumns,
                PayItemEmptyBinder::countTwoColumns);
    }

    public static class EmptyHolder extends DragViewHolder<PayEmptyItem> {
        @Override
        public void initView(View view) {
        }

        /**
         * There is nothing to fill in, so a null item has no effect here.
         */
        @Override
        public void setData(PayEmptyItem data) {
            // do nothing
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_operation_pay_mode_empty;
        }
    }
}
