package com.garmetro.didi.global.merchant.business.order.entity;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.business.common.entity.GuideVersion;
import com.garmetro.didi.global.merchant.business.order.model.OrderActionResult;
import com.garmetro.didi.global.merchant.business.order.model.OrderContactDraft;
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDeliveryEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDescriptionInfo;
import com.garmetro.didi.global.merchant.business.order.model.OrderDetailModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeSettlePriceEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderPayTagEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderSectionModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderSubsidyInfo;
import com.garmetro.didi.global.merchant.business.order.model.OrderTimeOffsetEntry;
import com.garmetro.didi.global.merchant.common.im.model.ImSessionInfo;

import java.util.List;

/**
 * A plain data holder with no initializers. References start null and ints start at 0 until
 * filled.
 */
@SuppressLint("MemberName")
public class OrderDetailEntity {

    public int source;
    public String orderId;
    public String serialNumber;

    /**
     * The value 1 marks a preorder, and isPreorder depends on it.
     */
    public int orderType;  //1-预约单
    public int orderStatus;  //订单状态
    public int refundStatus; //退单状态
    public int payStatus;

    @Nullable
    public OrderSectionModel section;
    /**
     * 通用元组
     */
    @Nullable
    public List<OrderDetailModel> detailModels;

    public OrderContactDraft contact;

    public String storeName;
    public String shopAddress;
    public OrderCustomerInfoEntity customer;
    @Nullable
    public OrderDeliveryEntity delivery;
    public String remark;   //买家备注

    public List<OrderDishesItemEntity> dishes;
    @Nullable
    public List<OrderDishesItemEntity> giftDishes;
    @Nullable
    public OrderDescriptionInfo description; //店铺补充描述信息
    public OrderFeeEntity packageFee;
    public OrderFeeEntity totalFee;

    public List<OrderFeeEntity> feeItems;

    public OrderFeeEntity deliveryFee;
    @Nullable
    public OrderFeeEntity discountFee;
    public List<OrderFeeSettlePriceEntity> settlePrices;
    /**
     * Each inner list is one settle group, so this holds nested lists rather than a flat list.
     */
    public List<List<OrderFeeSettlePriceEntity>> settleGroups;

    public List<OrderTimeOffsetEntry> timeOffsets;

    public ImSessionInfo imSession;

    @Nullable
    public OrderRiderInfoEntity rider;   //骑手的额外信息

    @Nullable
    public OrderPayTagEntity payTag;          // 支付方式标记

    public List<List<OrderSubsidyInfo>> subsidyGroups; // 额外的付款项
    /**
     * bottomTags and orderTags share OrderStatusEntity2, while statusTags uses the simpler
     * OrderStatusEntity.
     */
    @Nullable
    public List<OrderStatusEntity2> bottomTags;        // 底部状态
    @Nullable
    public List<OrderStatusEntity> statusTags;        //  订单状态
    @Nullable
    public List<OrderStatusEntity2> orderTags;        // 角标状态

    public GuideVersion guideVersion;

    public OrderActionResult actionResult;

    /**
     * True only for orderType 1. The default 0 counts as not a preorder.
     */
    public boolean isPreorder() {
        return orderType == 1;
    }

}
