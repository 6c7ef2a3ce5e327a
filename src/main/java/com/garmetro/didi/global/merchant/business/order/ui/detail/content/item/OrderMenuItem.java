/*
 * Binds the dish block of an order detail: an optional note, the dish list, and up to three fee
 * rows for subtotal, payment amount and pay tag. The list framework routes DishItem rows to this
 * config, and Holder.initView caches the views once. setData first resets the expand header and
 * the content area. It then picks one of three header modes from item.flagged and item.enabled.
 * Finally it shows or hides each fee row depending on whether that row's data object is null.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeInfo;
import com.garmetro.didi.global.merchant.business.order.model.OrderPayTagInfo;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.DishItem;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderFeeItemView;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderMenuView;
import com.garmetro.didi.global.merchant.business.order.widget.NewOrderRemarkView;
import com.garmetro.didi.global.merchant.business.order.widget.OrderExpandView;

/**
 * 退款/餐品信息
 */
public class OrderMenuItem extends AbstractListItemConfig<ContentItem> {

    @Override
    public DragViewHolder createItemHolder() {
        return new OrderMenuItem.Holder();
    }


    @Override
    public Class<? extends DishItem> bindDataType() {
        return DishItem.class;
    }

    private class Holder extends DragViewHolder<DishItem> {

        /**
         * Captured in initView and used during each bind to resolve dimensions, colours and
         * strings.
         */
        private Context mContext;
        private NewOrderRemarkView mNorvMenuRemark;
        private NewOrderMenuView mNomvMenu;
        private OrderExpandView mOevArrow;
        private ViewGroup mVgExpandSwitch;
        private NewOrderFeeItemView mNofivSubTotal;
        private NewOrderFeeItemView mNofivPaymentAmount;
        private NewOrderFeeItemView mNofivPayTag;

        @Override
        public void initView(View view) {
            mContext = view.getContext();
            mNorvMenuRemark = view.findViewById(R.id.merchant_custom_norv_menu_remark);
            mNomvMenu = view.findViewById(R.id.merchant_custom_omv_menu);
            mOevArrow = view.findViewById(R.id.merchant_custom_oev_arrow);
            mNofivSubTotal = view.findViewById(R.id.merchant_custom_nofiv_sub_total);
            mNofivPaymentAmount = view.findViewById(R.id.merchant_custom_nofiv_payment_amount);
            mNofivPayTag = view.findViewById(R.id.merchant_custom_nofiv_pay_tag);
            mVgExpandSwitch = view.findViewById(R.id.merchant_cl_expand_switch);
        }

        @Override
        public void setData(DishItem item) {
            // Resolved on every bind. All three fee rows share this title size and colour, and
            // only the payment amount's price uses the brand colour.
            int titleSize = (int) ViewUtils.getDimension(mContext, R.dimen.merchant_font_pad_20_app_32_px);
            int titleColor = ViewUtils.getColor(mContext, R.color.merchant_color_grey_dark_alpha65);
            int priceColor = ViewUtils.getColor(mContext, R.color.merchant_color_brand);
            // The note row is hidden when item.name is null or empty.
            if (!TextUtils.isEmpty(item.name)) {
                mNorvMenuRemark.setText(item.name);
                mNorvMenuRemark.setVisibility(View.VISIBLE);
            } else {
                mNorvMenuRemark.setVisibility(View.GONE);
            }
            // Resets the header and clears any callback from a previous binding, so a reused
            // Holder cannot keep a callback that toggles content for another item.
            mOevArrow.setVisibility(View.GONE);
            mOevArrow.setClickBack(null);
            mOevArrow.setExpandArrowVisible(false);
            mVgExpandSwitch.setVisibility(View.VISIBLE);
            // flagged is checked first, so an item that is both flagged and enabled gets the fixed
            // refund header with no arrow, and its content is always shown.
            if (item.flagged) {
                //退款完成的订单样式
                mOevArrow.setVisibility(View.VISIBLE);
                mOevArrow.setExpandName(mOevArrow.getContext().getString(R.string.merchant_order_refund_menu));
                mOevArrow.setExpandArrowVisible(false);
                mVgExpandSwitch.setVisibility(View.VISIBLE);
            } else if (item.enabled) {
                mOevArrow.setVisibility(View.VISIBLE);
                mOevArrow.setExpandName(mOevArrow.getContext().getString(R.string.merchant_order_refund_expand_title));
                mOevArrow.setExpandArrowVisible(true);
                // Only in this mode does the header toggle the content, and the callback receives
                // the new expanded state each time.
                mOevArrow.setClickBack((isExpand -> {
                    mVgExpandSwitch.setVisibility(isExpand ? View.VISIBLE : View.GONE);
                }));
                // Initial visibility follows the header's current expanded state rather than a
                // default, so a rebind keeps what the header already shows.
                mVgExpandSwitch.setVisibility(mOevArrow.isExpanded() ? View.VISIBLE : View.GONE);
            } else {
                // Neither flag is set, so there is no header and the content is always visible.
                mOevArrow.setVisibility(View.GONE);
                mVgExpandSwitch.setVisibility(View.VISIBLE);
            }
            // item.dishes goes to the menu view in every header mode.
            mNomvMenu.setData(item.dishes);
            OrderFeeInfo orderFeeInfo = item.first;
            if (orderFeeInfo != null) {
                mNofivSubTotal.setVisibility(View.VISIBLE);
                // The subtotal row uses one style for both name and price. The payment amount row
                // below sets its name and price styles separately.
                mNofivSubTotal.setTextStyle(titleSize, titleColor);
                mNofivSubTotal.setName(orderFeeInfo.name);
                mNofivSubTotal.setPrice(orderFeeInfo.price);
            } else {
                mNofivSubTotal.setVisibility(View.GONE);
            }
            orderFeeInfo = item.second;
            if (orderFeeInfo != null) {
                mNofivPaymentAmount.setVisibility(View.VISIBLE);
                mNofivPaymentAmount.setNameStyle(titleSize, titleColor);
                mNofivPaymentAmount.setPriceStyle(titleSize, priceColor);
                mNofivPaymentAmount.setName(orderFeeInfo.name);
                mNofivPaymentAmount.setPrice(orderFeeInfo.price);
                // Only the payment amount row gets a tip.
                mNofivPaymentAmount.setTip(orderFeeInfo.tip);
            } else {
                mNofivPaymentAmount.setVisibility(View.GONE);
            }
            OrderPayTagInfo payTagInfo = item.discount;
            // A null discount hides the pay tag row completely.
            if (payTagInfo != null) {
                mNofivPayTag.setVisibility(View.VISIBLE);
                mNofivPayTag.setName(payTagInfo.text);
                mNofivPayTag.setPrice(payTagInfo.icon);
                mNofivPayTag.setTextStyle(titleSize, titleColor);
                mNofivPayTag.setPriceIconByUrl(payTagInfo.color);
            } else {
                mNofivPayTag.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_new_order_menu;
        }
    }
}
