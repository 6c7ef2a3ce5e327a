/*
 * Renders PayModeItem entries of the pay-mode list. The config maps PayModeItem to TitleHolder,
 * whose initView binds the name text and logo image through ButterKnife and whose setData fills
 * them from the item. The column count comes from ConditionalFuncUtils.selectByEnv choosing
 * between 3 and 2, the same choice PayItemEmptyBinder makes.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayItem;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayModeItem;

public class PayItemModeBinder extends AbstractListItemConfig<PayItem> {

    @Override
    public DragViewHolder createItemHolder() {
        return new TitleHolder();
    }

    @Override
    public Class<? extends PayItem> bindDataType() {
        return PayModeItem.class;
    }

    /**
     * These helpers ignore their argument; they exist as function values for selectByEnv.
     */
    private static Integer countTwoColumns(Object none4CeShi) {
        return 2;
    }

    private static Integer countThreeColumns(Object none4CeShi) {
        return 3;
    }

    @Override
    public int getColumnCount() {
        return ConditionalFuncUtils.selectByEnv(null,
                PayItemModeBinder::countThreeColumns,
                PayItemModeBinder::countTwoColumns);
    }

    /**
     * It shows a pay mode's name and logo. Its view fields stay null until initView runs.
     */
    public static class TitleHolder extends DragViewHolder<PayModeItem> {
        @BindView(R.id.merchant_tv_name)
        TextView mTvName;
        @BindView(R.id.merchant_iv_logo)
        ImageView mIvLogo;

        @Override
        public void initView(View view) {
            // This must run before setData, because it fills mTvName and mIvLogo through the
            // matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(PayModeItem data) {
            // A null item skips the update, so the views keep whatever they showed before.
            if (data == null) {
                return;
            }

            mTvName.setText(data.getName());
            // The logo loads from the item's URL into mIvLogo, using the image view's own context.
            ImageLoader.with(mIvLogo.getContext()).load(data.getLogoUrl()).into(mIvLogo);
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_operation_pay_mode;
        }
    }
}
