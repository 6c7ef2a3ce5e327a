/*
 * Copies an OrderFeeEntity's display fields under new names and compares fee lines by all six
 * values.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.Objects;

/**
 * One fee line of an order (subtotal, paid amount, total, income items), from its OrderFeeEntity.
 */
public class OrderFeeInfo {
    public String name;
    /** The amount as shown, e.g. $120.00. */
    public String price;
    public String tip;
    /** The line's style: 2 shows the amount in red. */
    public int feeType;
    /** The amount after a discount, shown instead of price when there is one. */
    public String discountedAmount;
    /** The line's explanation, shown in a popup. */
    public String tipText;

    public static OrderFeeInfo fromEntity(OrderFeeEntity entity) {
        // A null entity gives null.
        if (entity == null) {
            return null;
        }
        OrderFeeInfo info = new OrderFeeInfo();
        info.name = entity.name;
        // Maps amountDisplay to price, comment to tip, style to feeType, discountPriceDisplay to
        // discountedAmount and afterComment to tipText. Text is copied already formatted, with no
        // number handling here.
        info.price = entity.amountDisplay;
        info.tip = entity.comment;
        info.feeType = entity.style;
        info.discountedAmount = entity.discountPriceDisplay;
        info.tipText = entity.afterComment;
        return info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderFeeInfo that = (OrderFeeInfo) o;
        // All six fields take part, as in hashCode, so two lines that differ only in tipText are
        // not equal.
        return feeType == that.feeType && Objects.equals(name, that.name) && Objects.equals(price, that.price)
                && Objects.equals(tip, that.tip) && Objects.equals(discountedAmount, that.discountedAmount)
                && Objects.equals(tipText, that.tipText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, price, tip, feeType, discountedAmount, tipText);
    }
}
