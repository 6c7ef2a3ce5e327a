/*
 * Holds an order status as a code and two texts. fromEntity builds it from an OrderStatusEntity,
 * and it is compared by value.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint("MemberName")
public class OrderStatusModel2 {

    public int      statusCode; // 状态码
    public String   statusText; // 状态描述
    public String   statusDesc; // 状态描述

    /**
     * Source-only annotation with no members, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    /**
     * Compares all three fields, and a null text equals only null. Because the check uses
     * instanceof, a subclass instance can equal a base instance.
     */
    @Override
    @SuppressLint("ReturnCount")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderStatusModel2)) return false;

        OrderStatusModel2 model2 = (OrderStatusModel2) o;

        if (statusCode != model2.statusCode) return false;
        if (statusText != null ? !statusText.equals(model2.statusText) : model2.statusText != null)
            return false;
        return statusDesc != null ? statusDesc.equals(model2.statusDesc) : model2.statusDesc == null;
    }

    /**
     * Combines the same three fields as equals using the multiplier 31, with null counting as 0,
     * so equal models hash alike.
     */
    @Override
    public int hashCode() {
        int result = statusCode;
        result = 31 * result + (statusText != null ? statusText.hashCode() : 0);
        result = 31 * result + (statusDesc != null ? statusDesc.hashCode() : 0);
        return result;
    }

    /**
     * Copies type, text and keyText into statusCode, statusText and statusDesc. entity must not be
     * null.
     */
    public static OrderStatusModel2 fromEntity(@NonNull OrderStatusEntity entity) {
        OrderStatusModel2 model = new OrderStatusModel2();
        model.statusCode = entity.type;
        model.statusText = entity.text;
        model.statusDesc = entity.keyText;
        return model;
    }

}
