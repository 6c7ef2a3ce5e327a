/*
 * Holds one order's detail as public fields with no behaviour of their own. They cover identity
 * and status codes, shop, receiver and rider info, dishes, fee totals, the timeline, actions, tag
 * lists, grouped price and settlement rows, an IM session and a GuideVersion. Nothing here
 * validates the values or keeps fields consistent with each other. The @Nullable marks say which
 * fields readers must null-check, though the unannotated references can also be null.
 */
package com.garmetro.didi.global.merchant.business.order.entity;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.business.common.entity.GuideVersion;
import com.garmetro.didi.global.merchant.business.order.model.OrderActionResult;
import com.garmetro.didi.global.merchant.business.order.model.OrderContactDraft;
import com.garmetro.didi.global.merchant.business.order.model.OrderCustomerInfoEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDeliveryEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderCancelEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderDishesItemEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderFeeSettlePriceEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderPayTagEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderRefundEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderRiderInfoEntity;
import com.garmetro.didi.global.merchant.business.order.model.OrderSectionModel;
import com.garmetro.didi.global.merchant.business.order.model.OrderSubsidyInfo;
import com.garmetro.didi.global.merchant.business.order.model.OrderTimeOffsetEntry;
import com.garmetro.didi.global.merchant.common.im.model.ImSessionInfo;

import java.util.List;

/**
 * An order's detail as /order/detail replies it; OrderDetailEntity2_TypeAdapter fills it under the
 * reply's field names. References start null and ints start at 0 until filled.
 */
@SuppressLint("MemberName")
public class OrderDetailEntity {

    public String orderId;
    public int orderIndex;
    /**
     * orderStatus, displayStatus and completeStatus are separate int codes; nothing here ties them
     * together or limits their range.
     */
    public int orderStatus;  //订单状态
    public int displayStatus;
    public int completeStatus;
    public int deliveryType;
    public String deliveryTypeText;
    /**
     * shopInfo reuses OrderContactDraft, the type IMDetailEntity holds as contactDraft.
     */
    public OrderContactDraft shopInfo;
    public String displayNum;
    public OrderCustomerInfoEntity receiverInfo;
    @Nullable
    public OrderRiderInfoEntity riderInfo;   //骑手的额外信息
    public String remark;   //买家备注
    public List<OrderDishesItemEntity> items;
    /**
     * subTotal, total, expectedTotal and the nullable paymentAmount all use OrderFeeEntity; this
     * class checks no sum between them.
     */
    public OrderFeeEntity subTotal;
    @Nullable
    public OrderPayTagEntity payTag;          // 支付方式标记
    @Nullable
    public OrderFeeEntity paymentAmount;
    @Nullable
    public List<OrderDishesItemEntity> applyItems;
    public OrderFeeEntity total;
    public OrderFeeEntity expectedTotal;
    public List<OrderFeeEntity> incomeItem;
    @Nullable
    public OrderDeliveryEntity deliveryInfo;
    @Nullable
    public OrderSectionModel secondTipInfo;
    @Nullable
    public List<OrderRefundEntity> refundDetailList;
    @Nullable
    public OrderCancelEntity cancelDetail; //店铺补充描述信息
    public List<OrderTimeOffsetEntry> orderFlow;
    public OrderActionResult actions;
    /**
     * propertyTagList and exceptionTagList share OrderStatusEntity2, while statusList uses the
     * simpler OrderStatusEntity.
     */
    @Nullable
    public List<OrderStatusEntity2> propertyTagList;        // 角标状态
    @Nullable
    public List<OrderStatusEntity> statusList;        //  订单状态
    @Nullable
    public List<OrderStatusEntity2> exceptionTagList;        // 底部状态
    /**
     * Each inner list is one group, so these hold nested lists rather than a flat list.
     */
    public List<List<OrderSubsidyInfo>> priceList; // 额外的付款项
    public List<List<OrderFeeSettlePriceEntity>> settlementList;
    /**
     * expectedIncome holds OrderFeeSettlePriceEntity rows in one flat list, unlike the grouped
     * settlementList above.
     */
    public List<OrderFeeSettlePriceEntity> expectedIncome;
    public String bottomTipNoticeText;
    public ImSessionInfo im;
    public GuideVersion gatedLaunch;
}
