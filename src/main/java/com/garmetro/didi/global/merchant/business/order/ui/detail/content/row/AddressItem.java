/*
 * A title row holding the order number it is given and the order's tracking code, compared on
 * those and the order id.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.content.row;

import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;

import java.util.Objects;

/**
 * The order's title row: its number and, for delivered orders, how it is delivered.
 */
public class AddressItem extends ContentItem {
    /** The number shown for the order, e.g. #3. */
    public final String label2;
    /** How the order reaches the customer. */
    public final String summary;

    public AddressItem(OrderModel2 model, int index, String label2) {
        super(model, index);
        this.label2 = label2;
        // Read once from the order when the row is built; later changes to the model are not seen.
        this.summary = model.trackingCode;
    }

    @Override
    public boolean isSameContent(Object o) {
        if (!(o instanceof AddressItem)) return false;
        AddressItem item = (AddressItem) o;
        // label is the order id that ContentItem fixed at construction.
        return Objects.equals(label, item.label) && Objects.equals(label2, item.label2) && Objects.equals(summary, item.summary);
    }
}
