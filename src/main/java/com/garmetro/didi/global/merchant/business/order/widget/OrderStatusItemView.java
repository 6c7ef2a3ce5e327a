/*
 * Single-line status text built from an OrderStatusModel2.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.garmetro.didi.global.merchant.business.order.model.OrderStatusModel2;

/**
 * One status line of an order: its text, and its description after it when there is one.
 */
public class OrderStatusItemView extends AppCompatTextView {

    public OrderStatusItemView(Context context) {
        super(context);
    }

    public void setData(OrderStatusModel2 model) {
        // A null or empty description gives "Preparing" alone; a description of "5 min" gives
        // "Preparing · 5 min".
        setText(TextUtils.isEmpty(model.statusDesc) ? model.statusText : model.statusText + " · " + model.statusDesc);
    }
}
