/*
 * Holds the data for an order's IM detail preview: a title, a hint, the dish list, fees, customer
 * info, contact preference and an after-sale reason. All of these are plain public fields that are
 * filled from outside this class.
 */
package com.garmetro.didi.global.merchant.business.order.entity;

import android.annotation.SuppressLint;

import com.garmetro.didi.global.merchant.business.order.model.OrderAfterSaleReasonEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderContactDraft;
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity;

import java.util.List;

/**
 * 订单IM详情：预览
 */
@SuppressLint("MemberName")
public class IMDetailEntity {
    /**
     * 消息标题
     */
    public String title;
    /**
     * 消息描述
     */
    public String hint;

    //商品列表
    public List<OrderDishesItemEntity> dishes;

    /**
     * fee reuses OrderFeeEntity, the same type OrderDetailEntity uses for its totals.
     */
    public OrderFeeEntity fee;

    public OrderCustomerInfoEntity customerInfo;
    /**
     * 联系人偏好
     */
    public OrderContactDraft contactDraft;
    /**
     * afterSaleReason is the only model type here that OrderDetailEntity does not also carry.
     */
    public OrderAfterSaleReasonEntity afterSaleReason;
}
