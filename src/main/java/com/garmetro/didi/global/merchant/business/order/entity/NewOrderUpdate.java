/*
 * Holds a count, highlight and newOrders lists of OrderListItem, and a ttsNumber, all public
 * fields set from outside.
 */
package com.garmetro.didi.global.merchant.business.order.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("MemberName")
public class NewOrderUpdate {
    public int count;
    public List<OrderListItem> highlight;
    public List<OrderListItem> newOrders;
    public int ttsNumber;
}
