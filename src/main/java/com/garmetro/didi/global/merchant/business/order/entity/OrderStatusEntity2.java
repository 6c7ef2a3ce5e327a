package com.garmetro.didi.global.merchant.business.order.entity;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.business.order.model.OrderActionEntity;

import java.util.List;

/**
 * Display data for one order status. Only hint and actions are marked nullable; the other fields
 * have no null guard here.
 */
@SuppressLint("MemberName")
public class OrderStatusEntity2 {
    /**
     * 订单状态文案
     */
    public String  title;
    /**
     * 补充说明
     */
    @Nullable
    public String                  hint;
    /**
     * 订单状态
     */
    public int                     status;
    /**
     * 订单操作按钮
     */
    @Nullable
    public List<OrderActionEntity> actions;

    /**
     * 订单状态显示的优先级
     */
    public int priority;
}
