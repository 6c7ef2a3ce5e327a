/*
 * Holds a status tag's int type, text and keyText; OrderStatusEntity2_TypeAdapter reads it with
 * defaults of -1, empty and empty.
 */
package com.garmetro.didi.global.merchant.business.order.entity;

import android.annotation.SuppressLint;

@SuppressLint("MemberName")
public class OrderStatusEntity {

    /**
     * 状态标签样式
     */
    public int type;
    /**
     * 状态文案
     */
    public String text;
    /**
     * 状态样式key
     */
    public String keyText;

}
