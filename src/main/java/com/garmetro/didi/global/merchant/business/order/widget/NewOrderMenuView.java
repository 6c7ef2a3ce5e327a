/*
 * Lays out an order's dishes as a vertical list of NewOrderMenuItemView rows, each dish followed
 * right away by its sub-dishes in the smaller style. Top margins and dividers are worked out from
 * each row's place in the list, so dividers fall only between dish groups.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishModel2;
import com.garmetro.didi.global.merchant.business.order.widget.adapter.OrderTagAdapter;

import java.util.List;

public class NewOrderMenuView extends LinearLayout {
    public NewOrderMenuView(Context context) {
        this(context, null);
    }

    public NewOrderMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setData(List<OrderDishModel2> data) {
        // Old rows are removed before the null check, so a null list leaves the view empty.
        removeAllViews();
        if (data == null) {
            return;
        }
        final int count = data.size();
        final int itemInterval = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_pad_20_app_40_px);
        LayoutParams mainItemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LayoutParams childItemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        childItemLayoutParams.topMargin = itemInterval;
        for (int index = 0; index < count; index++) {
            OrderDishModel2 item = data.get(index);
            int childCount = item.subDishes == null ? 0 : item.subDishes.size();
            // A dish shows its own divider only if it is not the last dish and has no sub-dishes;
            // otherwise its last sub-dish carries the group's divider.
            boolean showDivider = index < count - 1 && childCount == 0;
            // 样式 1：菜品，2：子菜品
            addView(createMenuItemView(1, showDivider, item), index > 0 ? childItemLayoutParams : mainItemLayoutParams);
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                // Trace for dishes A (2 sub-dishes) and B (none): A gets no divider, A's first
                // sub-dish none, A's second sub-dish gets one because B follows, and B, being
                // last, gets none.
                boolean isLastChild = childIndex == childCount - 1 && index + 1 < count;
                addView(createMenuItemView(2, isLastChild, item.subDishes.get(childIndex)), mainItemLayoutParams);
            }
        }
    }

    @SuppressLint("ParameterNumber")
    private NewOrderMenuItemView createMenuItemView(@NewOrderMenuItemView.StyleType int styleType, boolean showDivider, OrderDishModel2 item) {
        NewOrderMenuItemView menuItemView = new NewOrderMenuItemView(getContext());
        menuItemView.setStyle(styleType);
        menuItemView.setCount(item.dishCount);
        menuItemView.setName(item.dishDesc);
        // Tags are set only when there is at least one; otherwise the row keeps just the name in
        // its flow.
        if (item.tags != null && !item.tags.isEmpty()) {
            menuItemView.setTags(new OrderTagAdapter(item.tags));
        }
        // With no price, the spec text is shown as the price and the struck-through original price
        // is not touched; with a price, the spec goes into the struck-through original price.
        if (TextUtils.isEmpty(item.dishPrice)) {
            menuItemView.setRealPrice(item.dishSpec);
        } else {
            menuItemView.setRealPrice(item.dishPrice);
            menuItemView.setOriginPrice(item.dishSpec);
        }
        menuItemView.setRemark(item.remark);
        menuItemView.setDividerVisible(showDivider);
        return menuItemView;
    }


    private void initView() {
        setOrientation(VERTICAL);
    }
}
