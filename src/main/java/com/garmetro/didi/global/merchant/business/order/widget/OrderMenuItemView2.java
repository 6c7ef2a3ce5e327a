/*
 * Configures the inherited dish row once, at construction, by hiding the remark, original price
 * and divider, and exposes setPrice as a direct call to setRealPrice.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;

/**
 * A dish row of the detail's dishes block: count, name with its tags, and price. The remark and
 * the divider are separate rows there, so this row keeps them hidden.
 */
public class OrderMenuItemView2 extends NewOrderMenuItemView {

    public OrderMenuItemView2(Context context) {
        super(context);
        setRemark(null);
        setOriginPrice(null);
        setDividerVisible(false);
    }

    public void setPrice(String price) {
        setRealPrice(price);
    }
}
