/*
 * Holds a count plus highlight and serving lists of OrderListItem, read and written by
 * OrderOngoingListEntity2_TypeAdapter.
 */
package com.garmetro.didi.global.merchant.business.order.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("MemberName")
public class DailyOrdersEntity {
    public int count;
    public List<OrderListItem> highlight;
    public List<OrderListItem> serving;
}
