/*
 * Text view filled from an OrderListItemModel's title, with an optional colour resource.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.business.order.model.OrderListItemModel;

/**
 * An order's status text, in the colour the row gives it.
 */
public class OrderStatusView extends AppCompatTextView {

    public OrderStatusView(Context context) {
        this(context, null);
    }

    public OrderStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(OrderListItemModel model) {
        setText(model.title);
        // When colorRes is 0, setTextColor is not called, so the view keeps whatever text colour
        // it already had.
        if (model.colorRes != 0) {
            setTextColor(ViewUtils.getColor(getContext(), model.colorRes));
        }
    }
}
