/*
 * Binds a tip row shown after an order cancellation is requested, using the
 * merchant_item_new_order_cancel_tip layout. The list framework asks OrderCancelTipItem for a
 * Holder and sends it TagItem rows, as bindDataType requires. Holder.initView caches the child
 * views once, and setData restyles them on each bind. When the item's tag carries an
 * OrderActionSnapshot, the row becomes an inset card with a confirm button, and a click passes the
 * snapshot's code to the OrderContentActionListener given to the constructor. Otherwise the row
 * becomes a full-width strip with a divider and no button.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.model.OrderActionSnapshot;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.OrderContentActionListener;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.ContentItem;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.row.TagItem;

/**
 * 取消订单，申请取消后的提示 row
 */
public class OrderCancelTipItem extends AbstractListItemConfig<ContentItem> {

    /**
     * May be null, and then a confirm click does nothing. Every Holder this config creates shares
     * it.
     */
    private OrderContentActionListener actionHandler;

    public OrderCancelTipItem(OrderContentActionListener actionHandler) {
        super();
        this.actionHandler = actionHandler;
    }

    @Override
    public DragViewHolder createItemHolder() {
        return new Holder();
    }


    @Override
    public Class<? extends ContentItem> bindDataType() {
        // Rows are matched by this class, so only TagItem instances reach Holder.setData, which
        // lets the Holder narrow its type from ContentItem.
        return TagItem.class;
    }

    private class Holder extends DragViewHolder<TagItem> {

        Context mContext;
        ViewGroup mVgContainer;
        ViewGroup mTipContainer;
        View mViewDivider;
        TextView mTvTitle;
        TextView mTvContent;
        TextView mTvConfirm;
        IconTextView mItvIconOrder;

        @Override
        public void initView(View view) {
            mContext = view.getContext();
            mVgContainer = (ViewGroup) view;
            mTipContainer = view.findViewById(R.id.merchant_cl_tip_container);
            mViewDivider = view.findViewById(R.id.merchant_view_divider);
            mTvTitle = view.findViewById(R.id.merchant_tv_title);
            mTvContent = view.findViewById(R.id.merchant_tv_content);
            mTvConfirm = view.findViewById(R.id.merchant_tv_confirm);
            mItvIconOrder = view.findViewById(R.id.merchant_custom_itv_ic_order);
        }

        @Override
        public void setData(TagItem item) {
            // item.tag must be non-null because it is read here and again for the title and
            // subtitle. A null detail selects the plain layout below.
            OrderActionSnapshot actionSnapshot = item.tag.detail;
            // The order icon is shown only while AppUtils.isEnabled() returns true, and this is
            // checked again on every bind.
            mItvIconOrder.setVisibility(AppUtils.isEnabled() ? View.VISIBLE : View.GONE);

            // Both branches set the same margins, background, divider and button visibility. A
            // Holder is reused for different items, and any property left unset would keep its
            // value from the previous binding.
            if (actionSnapshot != null) {
                //订单申请退单后，有提示比且有操作按钮时
                TypedArray a = mContext.getTheme().obtainStyledAttributes(R.style.merchant_order_item, new int[]{
                        android.R.attr.paddingLeft, android.R.attr.paddingRight
                });
                // Reads the horizontal padding from the merchant_order_item style so the card's
                // outer margins match it. Indexes 0 and 1 follow the order of the attribute array,
                // and -1 is returned when the style does not define that attribute.
                int paddingLeft = a.getDimensionPixelSize(0, -1);
                int paddingRight = a.getDimensionPixelSize(1, -1);
                // The TypedArray must be recycled once read and must not be used after this.
                a.recycle();

                // Casts to MarginLayoutParams, so the parent must supply that type or this line
                // throws ClassCastException.
                ViewGroup.MarginLayoutParams vgParams = (ViewGroup.MarginLayoutParams) mVgContainer.getLayoutParams();
                vgParams.leftMargin = paddingLeft;
                vgParams.rightMargin = paddingRight;
                mVgContainer.setLayoutParams(vgParams);
                mVgContainer.setBackground(ViewUtils.getDrawable(mContext, R.drawable.merchant_bg_fillet_warning_light));
                int defMargin = (int) ViewUtils.getDimension(mContext, R.dimen.merchant_pad_12_app_24_px);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTipContainer.getLayoutParams();
                params.leftMargin = defMargin;
                params.rightMargin = defMargin;
                mTipContainer.setLayoutParams(params);

                mViewDivider.setVisibility(View.GONE);
                mTvConfirm.setVisibility(View.VISIBLE);
                mTvConfirm.setText(actionSnapshot.title);
                // The action code is kept on the view's tag, and the listener reads it at click
                // time, so it always uses the code stored by the current binding.
                mTvConfirm.setTag(actionSnapshot.code);
                mTvConfirm.setOnClickListener(v -> {
                    Object actionTag = mTvConfirm.getTag();
                    // A missing tag ends the click without notifying the handler. Otherwise the
                    // tag is cast to Integer, so code must box to an Integer.
                    if (actionTag == null) {
                        return;
                    }
                    if (actionHandler != null) {
                        actionHandler.handleAction((Integer)actionTag);
                    }
                });
            } else {
                // With no snapshot the row spans the full width with zero side margins. It uses a
                // flat warning colour instead of the rounded drawable and the
                // merchant_pad_24_app_32_px inner margin.
                ViewGroup.MarginLayoutParams vgParams = (ViewGroup.MarginLayoutParams) mVgContainer.getLayoutParams();
                vgParams.leftMargin = 0;
                vgParams.rightMargin = 0;
                mVgContainer.setLayoutParams(vgParams);
                mVgContainer.setBackground(new ColorDrawable(ViewUtils.getColor(mContext, R.color.merchant_color_warning_light)));
                int defMargin = (int) ViewUtils.getDimension(mContext, R.dimen.merchant_pad_24_app_32_px);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTipContainer.getLayoutParams();
                params.leftMargin = defMargin;
                params.rightMargin = defMargin;
                mTipContainer.setLayoutParams(params);

                mViewDivider.setVisibility(View.VISIBLE);
                mTvConfirm.setVisibility(View.GONE);
            }
            // Title and subtitle come from the tag in both layouts, so they are set after the
            // branch.
            mTvTitle.setText(item.tag.name);
            mTvContent.setText(item.tag.subtitle);
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_new_order_cancel_tip;
        }
    }
}
