/*
 * Stacks status items vertically, one per OrderStatusModel2. setDate discards any previous items
 * and builds a fresh OrderStatusItemView for each model in list order, each sized to its content
 * with a top margin.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.model.OrderStatusModel2;

import java.util.List;


/**
 *
 * function：订单列表的状态组
 *
 */
public class OrderListStatusGroup extends LinearLayout {

    public OrderListStatusGroup(Context context) {
        this(context,null);
    }

    public OrderListStatusGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderListStatusGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Rebuilds from scratch on every call; an empty list leaves the group with no children.
     */
    public void setDate(List<OrderStatusModel2> date) {
        removeAllViews();
        for (int i = 0; i < date.size(); i++) {
            OrderStatusModel2 statusModel2 = date.get(i);
            OrderStatusItemView itemView = new OrderStatusItemView(getContext());
            itemView.setData(statusModel2);

            LayoutParams itemLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every item, the first included, gets the merchant_12px top margin, so the first one
            // also sits below the group's top edge.
            itemLayoutParams.topMargin = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_12px);
            itemView.setLayoutParams(itemLayoutParams);
            addView(itemView);
        }
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
    }
}
