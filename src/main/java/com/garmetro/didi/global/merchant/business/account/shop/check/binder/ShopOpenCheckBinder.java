/*
 * Renders one row of the shop-opening self-check list. The config pairs ShopOpenCheckItemModel
 * rows with ShopOpenCheckHolder, which finds its views once in initView and restyles them on every
 * setData call. A row whose isTypeEnabled() is true is drawn as passed: green status text, with no
 * arrow, no status icon and no click. Any other row is red and shows a status icon. It becomes
 * tappable only when the model carries a non-empty link, which the Router then opens.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckBase;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckItemModel;

/**
 * 开店自检列表item
 **/

public class ShopOpenCheckBinder extends AbstractListItemConfig<ShopOpenCheckBase> {
    @Override
    public DragViewHolder createItemHolder() {
        return new ShopOpenCheckHolder();
    }

    /**
     * Rows whose data is a ShopOpenCheckItemModel are handled by this config, even though the
     * config is typed on the wider ShopOpenCheckBase.
     */
    @Override
    public Class<? extends ShopOpenCheckItemModel> bindDataType() {
        return ShopOpenCheckItemModel.class;
    }

    static class ShopOpenCheckHolder extends DragViewHolder<ShopOpenCheckItemModel> {
        private TextView mTvContent;
        private ImageView mIvArrow;
        private TextView mTvStatus;
        private IconTextView mIvStatus;
        private View mViewLine;

        /**
         * Root row view, kept so setData can switch its enabled state and its click listener.
         */
        private View mItemView;

        @Override
        public void initView(View itemView) {
            mItemView = itemView;
            mTvContent = findViewById(R.id.merchant_tv_content);
            mIvArrow = findViewById(R.id.merchant_iv_arrow);
            mTvStatus = findViewById(R.id.merchant_tv_status);
            mIvStatus = findViewById(R.id.merchant_custom_iv_status);
            mViewLine = findViewById(R.id.merchant_view_divider_line);
        }

        @Override
        public void setData(ShopOpenCheckItemModel data) {
            if (data == null) {
                return;
            }

            mTvContent.setText(data.text);
            mTvStatus.setText(data.button);
            // Divider visibility is decided again on each bind by selectByEnv: the first branch
            // hides it and the second shows it.
            ConditionalFuncUtils.selectByEnv(null,
                    (arg) -> {
                        ViewUtils.setGone(mViewLine);
                        return null;
                    },
                    (arg) -> {
                        ViewUtils.setVisible(mViewLine);
                        return null;
                    }
            );

            // Arrow visibility, status icon visibility and text colour are set in both branches,
            // so a reused holder does not show the previous row's state.
            if (data.isTypeEnabled()) {
                mItemView.setEnabled(false);
                // Clearing the listener drops any navigation attached when this holder last showed
                // a failing row with a link.
                mItemView.setOnClickListener(null);
                // INVISIBLE keeps the arrow's space in the layout, unlike the GONE used for the
                // status icon.
                mIvArrow.setVisibility(View.INVISIBLE);
                mIvStatus.setVisibility(View.GONE);
                mTvStatus.setTextColor(ContextCompat.getColor(mTvStatus.getContext(), R.color.merchant_color_main_green));
            } else {
                mIvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setTextColor(ContextCompat.getColor(mTvStatus.getContext(), R.color.merchant_color_main_red));
                // An empty or missing link leaves the row red but inert: it is disabled and has no
                // arrow.
                if (StringUtils.isEmpty(data.link)) {
                    mItemView.setEnabled(false);
                    mIvArrow.setVisibility(View.INVISIBLE);
                } else {
                    mItemView.setEnabled(true);
                    mIvArrow.setVisibility(View.VISIBLE);
                    mItemView.setOnClickListener(v -> {
                        // The link comes from the data bound here. The hint is passed as the
                        // bdPhone string extra, and an empty string is sent when the hint is null
                        // or empty.
                        Router.getInstance().path(data.link)
                                .putString("bdPhone", TextUtils.isEmpty(data.hint) ? "" : data.hint).open();
                    });
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_shop_open_check;
        }
    }

}
