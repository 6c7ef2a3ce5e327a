/*
 * Binds the order amount row: a total price, an optional struck-through original price, an
 * optional tip and order id, and a fee breakdown that can be expanded or collapsed. The list
 * framework matches ProductItem rows to this config, and Holder.initView caches the views before
 * setData fills them. Tapping the account area calls onExpandClick, which flips mIsExpand, redraws
 * through showDetail and records a tracking event. setData also calls showDetail, so the arrow and
 * detail area match the current flag on every bind.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ProductItem;
import com.garmetro.didi.global.merchant.business.order.util.PopUtils;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderFeeGroupView;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

public class OrderFeeItem extends AbstractListItemConfig<ContentItem> {

    @Override
    public DragViewHolder createItemHolder() {
        return new Holder();
    }

    @Override
    public Class<? extends ProductItem> bindDataType() {
        return ProductItem.class;
    }

    private class Holder extends DragViewHolder<ProductItem> {

        TextView mTvTotalTitle;
        IconTextView mItvExpand;
        IconTextView mItvTip;
        TextView mTvTotalPrice;
        NewOrderFeeGroupView mNofgvFee;
        TextView mTvPrimaryIncome;
        View mViewDetail;
        View mViewTip;
        TextView mTvTip;
        TextView mTvId;
        View mViewDivider;
        ViewGroup mVpAccount;

        /**
         * Belongs to the Holder, not to the item, so a new Holder starts collapsed, and a rebound
         * Holder keeps its last value for the next ProductItem.
         */
        private boolean mIsExpand = false;

        @Override
        public void initView(View view) {
            mTvTotalTitle = view.findViewById(R.id.merchant_tv_total_title);
            mItvExpand = view.findViewById(R.id.merchant_custom_itv_expand);
            mItvTip = view.findViewById(R.id.merchant_custom_itv_tip);
            mTvTotalPrice = view.findViewById(R.id.merchant_tv_total_price);
            mNofgvFee = view.findViewById(R.id.merchant_custom_nofgv_fee);
            mTvPrimaryIncome = view.findViewById(R.id.merchant_tv_primary_income);
            mViewDetail = view.findViewById(R.id.merchant_cl_fee_detail);
            mViewTip = view.findViewById(R.id.merchant_cl_tip);
            mTvTip = view.findViewById(R.id.merchant_tv_fee_tip);
            mTvId = view.findViewById(R.id.merchant_tv_id);
            mViewDivider = view.findViewById(R.id.merchant_view_fee_detail_divider);
            mVpAccount = view.findViewById(R.id.merchant_custom_el_account);

            // INVISIBLE hides the divider but keeps its space in the layout, so the row height is
            // the same whatever AppUtils.isEnabled() returns.
            mViewDivider.setVisibility(AppUtils.isEnabled() ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void setData(ProductItem item) {
            // With no discounted amount, the price is the total and the original-price line is
            // hidden. For example, price "20" with discounted amount "15" shows 15 as the total
            // and 20 struck through.
            if (StringUtils.isEmpty(item.primary.discountedAmount)) {
                mTvTotalPrice.setText(item.primary.price);
                ViewUtils.setGone(mTvPrimaryIncome);
            } else {
                mTvTotalPrice.setText(item.primary.discountedAmount);
                // Paint.setFlags below replaces the whole flag set, which also clears
                // anti-aliasing, so anti-aliasing is turned back on right after.
                mTvPrimaryIncome.setText(item.primary.price);
                //为原价添加删除线
                mTvPrimaryIncome.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                //抗锯齿
                mTvPrimaryIncome.getPaint().setAntiAlias(true);
                ViewUtils.setVisible(mTvPrimaryIncome);
            }
            // The listener is replaced on each bind so that it holds the item currently shown.
            mVpAccount.setOnClickListener(v -> {
                onExpandClick(item);
            });
            mTvTotalTitle.setText(item.primary.name);
            // tip fills the text banner, while tipText is shown only in a popup anchored to the
            // tip icon when that icon is tapped.
            if (StringUtils.isEmpty(item.primary.tip)) {
                mViewTip.setVisibility(View.GONE);
            } else {
                mViewTip.setVisibility(View.VISIBLE);
                mTvTip.setText(item.primary.tip);
            }

            if (StringUtils.isEmpty(item.primary.tipText)) {
                mItvTip.setVisibility(View.GONE);
            } else {
                mItvTip.setVisibility(View.VISIBLE);
                mItvTip.setOnClickListener(v -> {
                    PopUtils.showPopup(mItvTip , item.primary.tipText);
                });
            }
            // item.label is inserted into the merchant_order_id_format string.
            mTvId.setText(mTvId.getContext().getString(R.string.merchant_order_id_format, item.label));
            showDetail(item);
        }

        private void onExpandClick(ProductItem item) {
            // The flag is flipped before showDetail and tracking, so both see the new state: true
            // after a click that expands.
            mIsExpand = !mIsExpand;
            showDetail(item);
            //订单详情，订单金额展开/折叠
            MerchantTrackHelper.trackOrderDetail(item.label, item.index, item.status, mIsExpand);
        }

        /**
         * The fee group gets item.items only while expanded, so a collapsed detail keeps its last
         * data until the next expand. The arrow rotation is 0 when expanded and 180 when
         * collapsed.
         */
        private void showDetail(ProductItem item) {
            if (mIsExpand) {
                mViewDetail.setVisibility(View.VISIBLE);
                mItvExpand.setRotation(0);
                mNofgvFee.setData(item.items);
            } else {
                mViewDetail.setVisibility(View.GONE);
                mItvExpand.setRotation(180);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_new_order_fee;
        }
    }
}
