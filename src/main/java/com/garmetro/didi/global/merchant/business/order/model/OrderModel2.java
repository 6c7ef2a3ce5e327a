/*
 * Plain data model of one order, whose public mutable fields are read and written directly.
 * fromOrderEntity copies an OrderDetailEntity field by field. It turns nested entities and lists
 * into model types through their fromEntity-style converters, and it passes several entity objects
 * through by reference. toModelAndSummary then builds a lighter OrderItemModel from that result.
 * create and createEmpty build placeholder models that hold only an id and a uiStatus. equals and
 * hashCode both cover every field, so two models match only when all their nested objects and
 * lists match too.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.garmetro.didi.global.merchant.business.common.entity.GuideVersion;
import com.garmetro.didi.global.merchant.business.order.entity.OrderDetailEntity;
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity;
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;
import com.garmetro.didi.global.merchant.common.im.model.ImSessionInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("MemberName")
public class OrderModel2 {

    /**
     * 订单基本信息
     */
    public String orderId;
    /**
     * fromOrderEntity fills these from entity fields with other names: version from orderIndex,
     * payMode from orderStatus, orderKind from displayStatus, deliveryMode from deliveryType,
     * trackingCode from deliveryTypeText and remarkText from displayNum.
     */
    public int version;
    public int payMode;
    public int orderKind;
    public int deliveryMode;
    public String trackingCode;
    public String remarkText;

    /**
     * fromOrderEntity sets this only from the first exceptionTagList entry, and only when that
     * converted tag reports isSelected; otherwise it is null.
     */
    @Nullable
    public OrderTagModel2 defaultTag;

    /**
     * 订单上的地址信息
     */
    public OrderCustomerModel address;

    /**
     * 配送员信息
     */
    @Nullable
    public OrderRiderModel courier;

    @Nullable
    public OrderDeliveryEntity delivery;
    /**
     * After fromOrderEntity this is the entity's secondTipInfo object itself, not a converted
     * value.
     */
    public OrderSectionModel rider;

    // orderDetails
    public List<OrderRefundEntity> dishOptions;
    public OrderCancelEntity chat;

    /**
     * 订单价格明细信息
     */
    public OrderContact priceDetail;

    /**
     * 商家信息
     */
    public String shopName;
    /**
     * Non-null, possibly empty, after fromOrderEntity; null in models built by create.
     */
    public List<OrderDishModel2> dishes;

    @Nullable
    public OrderFeeInfo fee;

    @Nullable
    public OrderPayTagInfo refund;
    public OrderFeeInfo serviceFee;

    public List<OrderFeeInfo> feeItems;

    /**
     * Null rather than an empty list when the entity has no applyItems. tags, statuses and
     * extraTags follow the same rule, so readers must check for null.
     */
    @Nullable
    public List<OrderDishModel2> giftDishes;

    public OrderFeeInfo tip;
    public OrderFeeInfo packFee;
    public List<OrderTimeOffsetModel> promotions;

    @Nullable
    public OrderActionList bizInfo;

    /**
     * create sets uiStatus to 10. fromOrderEntity never assigns uiStatus or subStatus, so
     * converted models keep 0 for both.
     */
    public int uiStatus;
    public int subStatus;

    /**
     * fromOrderEntity leaves this null; the entity's remark value is stored in shopName instead.
     */
    public String remark;

    /**
     * No factory here sets this, so it stays false unless a caller changes it. toString, equals
     * and hashCode all include it.
     */
    public boolean deleted;

    @Nullable
    public List<OrderTagModel2> tags;

    @Nullable
    public List<OrderStatusModel2> statuses;

    @Nullable
    public List<OrderTagModel2> extraTags;

    public ImSessionInfo imInfo;

    public List<List<OrderSubsidyInfo>> tagGroups;
    public List<List<OrderFeeSettlePriceEntity>> billGroups;
    public List<OrderFeeSettlePriceEntity> bills;
    /**
     * The only input to isValid; while this is null, isValid returns false.
     */
    public GuideVersion extraInfo;

    public String channel;


    /**
     * True only when extraInfo is present and its isV2 check passes; a model from create always
     * returns false because its extraInfo stays null.
     */
    public boolean isValid() {
        return extraInfo != null && extraInfo.isV2();
    }


    /**
     * True only when deliveryMode is exactly 2; any other value, including the default 0 of a
     * created model, counts as not pickup.
     */
    public boolean isPickup() {
        return deliveryMode == 2;
    }

    /**
     * Returns the stored trackingCode only for pickup orders. For any other deliveryMode it
     * returns null even if the field holds text; read the field directly to get it in every case.
     */
    @Nullable
    public String getTrackingCode() {
        return isPickup() ? trackingCode : null;
    }

    @SuppressLint("DeclarationOrder")
    public static OrderModel2 createEmpty() {
        // The fixed id marks a model that stands for no selected order; create still sets uiStatus
        // to 10 for it.
        return create("NO_ORDER_SELECT");
    }

    /**
     * Every other field keeps its Java default: null references, 0 for ints and false for deleted.
     */
    public static OrderModel2 create(String orderId) {
        OrderModel2 model = new OrderModel2();
        model.orderId = orderId;
        model.uiStatus = 10;
        return model;
    }

    @Override
    public String toString() {
        // Prints only id, uiStatus and deleted, so two models that differ elsewhere can log the
        // same text.
        return "OrderModel2{" +
                "id='" + orderId + '\'' +
                ", uiStatus=" + uiStatus +
                ", deleted=" + deleted +
                '}';
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals an
     * OrderModel2. Each reference field is compared null-safely, and two nulls count as equal. A
     * new field must be added both here and in hashCode, or equal models could hash differently.
     */
    @Override
    @SuppressLint("ReturnCount")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderModel2 model = (OrderModel2) o;

        if (version != model.version) return false;
        if (payMode != model.payMode) return false;
        if (orderKind != model.orderKind) return false;
        if (deliveryMode != model.deliveryMode) return false;
        if (uiStatus != model.uiStatus) return false;
        if (subStatus != model.subStatus) return false;
        if (deleted != model.deleted) return false;
        if (orderId != null ? !orderId.equals(model.orderId) : model.orderId != null) return false;
        if (trackingCode != null ? !trackingCode.equals(model.trackingCode) : model.trackingCode != null)
            return false;
        if (remarkText != null ? !remarkText.equals(model.remarkText) : model.remarkText != null)
            return false;
        if (defaultTag != null ? !defaultTag.equals(model.defaultTag) : model.defaultTag != null)
            return false;
        if (address != null ? !address.equals(model.address) : model.address != null) return false;
        if (courier != null ? !courier.equals(model.courier) : model.courier != null) return false;
        if (delivery != null ? !delivery.equals(model.delivery) : model.delivery != null)
            return false;
        if (rider != null ? !rider.equals(model.rider) : model.rider != null) return false;
        if (dishOptions != null ? !dishOptions.equals(model.dishOptions) : model.dishOptions != null)
            return false;
        if (chat != null ? !chat.equals(model.chat) : model.chat != null) return false;
        if (priceDetail != null ? !priceDetail.equals(model.priceDetail) : model.priceDetail != null)
            return false;
        if (shopName != null ? !shopName.equals(model.shopName) : model.shopName != null)
            return false;
        if (dishes != null ? !dishes.equals(model.dishes) : model.dishes != null) return false;
        if (fee != null ? !fee.equals(model.fee) : model.fee != null) return false;
        if (refund != null ? !refund.equals(model.refund) : model.refund != null) return false;
        if (serviceFee != null ? !serviceFee.equals(model.serviceFee) : model.serviceFee != null)
            return false;
        if (giftDishes != null ? !giftDishes.equals(model.giftDishes) : model.giftDishes != null)
            return false;
        if (tip != null ? !tip.equals(model.tip) : model.tip != null) return false;
        if (packFee != null ? !packFee.equals(model.packFee) : model.packFee != null) return false;
        if (feeItems != null ? !feeItems.equals(model.feeItems) : model.feeItems != null)
            return false;
        if (promotions != null ? !promotions.equals(model.promotions) : model.promotions != null)
            return false;
        if (bizInfo != null ? !bizInfo.equals(model.bizInfo) : model.bizInfo != null) return false;
        if (remark != null ? !remark.equals(model.remark) : model.remark != null) return false;
        if (tags != null ? !tags.equals(model.tags) : model.tags != null) return false;
        if (statuses != null ? !statuses.equals(model.statuses) : model.statuses != null)
            return false;
        if (extraTags != null ? !extraTags.equals(model.extraTags) : model.extraTags != null)
            return false;
        if (imInfo != null ? !imInfo.equals(model.imInfo) : model.imInfo != null) return false;
        if (tagGroups != null ? !tagGroups.equals(model.tagGroups) : model.tagGroups != null)
            return false;
        if (billGroups != null ? !billGroups.equals(model.billGroups) : model.billGroups != null)
            return false;
        if (bills != null ? !bills.equals(model.bills) : model.bills != null) return false;
        if (extraInfo != null ? !extraInfo.equals(model.extraInfo) : model.extraInfo != null)
            return false;
        return channel != null ? channel.equals(model.channel) : model.channel == null;
    }

    @Override
    public int hashCode() {
        // Folds in every field that equals compares, using the 31-multiplier scheme, with null
        // counting as 0 and deleted as 1 or 0. Because the fields are public and mutable, changing
        // one while the model is a HashSet element or HashMap key changes its hash, and the lookup
        // no longer finds it.
        int result = orderId != null ? orderId.hashCode() : 0;
        result = 31 * result + version;
        result = 31 * result + payMode;
        result = 31 * result + orderKind;
        result = 31 * result + deliveryMode;
        result = 31 * result + (trackingCode != null ? trackingCode.hashCode() : 0);
        result = 31 * result + (remarkText != null ? remarkText.hashCode() : 0);
        result = 31 * result + (defaultTag != null ? defaultTag.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (courier != null ? courier.hashCode() : 0);
        result = 31 * result + (delivery != null ? delivery.hashCode() : 0);
        result = 31 * result + (rider != null ? rider.hashCode() : 0);

        result = 31 * result + (dishOptions != null ? dishOptions.hashCode() : 0);
        result = 31 * result + (chat != null ? chat.hashCode() : 0);

        result = 31 * result + (priceDetail != null ? priceDetail.hashCode() : 0);
        result = 31 * result + (shopName != null ? shopName.hashCode() : 0);
        result = 31 * result + (dishes != null ? dishes.hashCode() : 0);
        result = 31 * result + (fee != null ? fee.hashCode() : 0);
        result = 31 * result + (refund != null ? refund.hashCode() : 0);
        result = 31 * result + (serviceFee != null ? serviceFee.hashCode() : 0);
        result = 31 * result + (giftDishes != null ? giftDishes.hashCode() : 0);
        result = 31 * result + (tip != null ? tip.hashCode() : 0);
        result = 31 * result + (packFee != null ? packFee.hashCode() : 0);
        result = 31 * result + (feeItems != null ? feeItems.hashCode() : 0);
        result = 31 * result + (promotions != null ? promotions.hashCode() : 0);
        result = 31 * result + (bizInfo != null ? bizInfo.hashCode() : 0);
        result = 31 * result + uiStatus;
        result = 31 * result + subStatus;
        result = 31 * result + (remark != null ? remark.hashCode() : 0);
        result = 31 * result + (deleted ? 1 : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (statuses != null ? statuses.hashCode() : 0);
        result = 31 * result + (extraTags != null ? extraTags.hashCode() : 0);
        result = 31 * result + (imInfo != null ? imInfo.hashCode() : 0);
        result = 31 * result + (tagGroups != null ? tagGroups.hashCode() : 0);
        result = 31 * result + (billGroups != null ? billGroups.hashCode() : 0);
        result = 31 * result + (bills != null ? bills.hashCode() : 0);
        result = 31 * result + (extraInfo != null ? extraInfo.hashCode() : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        return result;
    }

    /**
     * Precondition: entity.items, entity.incomeItem and entity.orderFlow must be non-null, since
     * they are iterated without a check and would throw NullPointerException.
     */
    public static OrderModel2 fromOrderEntity(@NonNull OrderDetailEntity entity) {
        OrderModel2 model = new OrderModel2();
        model.orderId = entity.orderId;
        model.version = entity.orderIndex;
        model.payMode = entity.orderStatus;
        model.orderKind = entity.displayStatus;
        model.remarkText = entity.displayNum;
        model.trackingCode = entity.deliveryTypeText;
        model.deliveryMode = entity.deliveryType;

        // Only the first exception tag can become defaultTag; the same list is converted again in
        // full into extraTags further down.
        if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(entity.exceptionTagList)) {
            model.defaultTag = null;
        } else {
            OrderTagModel2 tag2 = OrderTagModel2.fromEntity(entity.exceptionTagList.get(0));
            if (tag2.isSelected()) {
                model.defaultTag = tag2;
            } else {
                model.defaultTag = null;
            }
        }

        model.address = OrderCustomerModel.fromEntity(entity.receiverInfo);
        model.courier = OrderRiderModel.fromEntity(entity.riderInfo);

        model.priceDetail = OrderContact.fromEntity(entity.shopInfo);
        model.shopName = entity.remark;

        // dishes is created even when items is empty, unlike giftDishes below.
        model.dishes = new ArrayList<OrderDishModel2>();
        for (OrderDishesItemEntity item : entity.items) {
            model.dishes.add(OrderDishModel2.fromItemEntity(item));
        }
        model.fee = OrderFeeInfo.fromEntity(entity.subTotal);
        model.refund = OrderPayTagInfo.fromEntity(entity.payTag);
        model.serviceFee = OrderFeeInfo.fromEntity(entity.paymentAmount);

        if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(entity.applyItems)) {
            model.giftDishes = null;
        } else {
            model.giftDishes = new ArrayList<>();
            for (OrderDishesItemEntity item : entity.applyItems) {
                model.giftDishes.add(OrderDishModel2.fromItemEntity(item));
            }
        }
        // tip is filled from total and packFee from expectedTotal, as serviceFee above is filled
        // from paymentAmount.
        model.tip = OrderFeeInfo.fromEntity(entity.total);
        model.packFee = OrderFeeInfo.fromEntity(entity.expectedTotal);

        // Whenever this method returns, feeItems and promotions are new lists with one converted
        // element per source entry, in source order.
        model.feeItems = new ArrayList<OrderFeeInfo>();
        for (OrderFeeEntity feeEntity : entity.incomeItem) {
            model.feeItems.add(OrderFeeInfo.fromEntity(feeEntity));
        }

        model.promotions = new ArrayList<>();
        for (OrderTimeOffsetEntry offsetEntry : entity.orderFlow) {
            model.promotions.add(OrderTimeOffsetModel.fromEntry(offsetEntry));
        }

        // The converter alone decides bizInfo; entity.actions is not checked for null here.
        model.bizInfo = OrderActionList.fromActions(entity.actions);

        if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(entity.propertyTagList)) {
            model.tags = null;
        } else {
            model.tags = new ArrayList<>();
            for (OrderStatusEntity2 item : entity.propertyTagList) {
                model.tags.add(OrderTagModel2.fromEntity(item));
            }
        }

        if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(entity.statusList)) {
            model.statuses = null;
        } else {
            model.statuses = new ArrayList<>();
            for (OrderStatusEntity item : entity.statusList) {
                model.statuses.add(OrderStatusModel2.fromEntity(item));
            }
        }

        // extraTags holds every exception tag, selected or not, whereas defaultTag keeps at most
        // the first one, and only if it is selected.
        if (com.didi.sdk.util.collection.CollectionUtil.isEmpty(entity.exceptionTagList)) {
            model.extraTags = null;
        } else {
            model.extraTags = new ArrayList<>();
            for (OrderStatusEntity2 tag : entity.exceptionTagList) {
                model.extraTags.add(OrderTagModel2.fromEntity(tag));
            }
        }

        // imInfo is the entity's own object, not a copy, so writing orderId here also changes
        // entity.im.
        model.imInfo = entity.im;
        // Without an im object, imInfo stays null and no orderId is written.
        if (model.imInfo != null) {
            model.imInfo.orderId = entity.orderId;
        }

        // These assignments share the entity's objects and lists rather than converting them, so a
        // later change made through either the model or the entity shows in both.
        model.delivery = entity.deliveryInfo;
        model.rider = entity.secondTipInfo;
        model.dishOptions = entity.refundDetailList;
        model.chat = entity.cancelDetail;
        model.tagGroups = entity.priceList;
        model.billGroups = entity.settlementList;
        model.extraInfo = entity.gatedLaunch;
        model.bills = entity.expectedIncome;
        // channel takes entity.bottomTipNoticeText.
        model.channel = entity.bottomTipNoticeText;

        return model;
    }

    /**
     * Converts once and builds the summary from the model, not the entity. The summary's orderId
     * and note come from model.orderId and model.remarkText, that is entity.displayNum. Its three
     * lists are the model's own list objects, so editing one list shows in both halves of the
     * tuple, and an empty source gives a null list in both.
     */
    public static FuncUtils.Tuple2<OrderModel2, OrderItemModel> toModelAndSummary(@NonNull OrderDetailEntity entity) {
        OrderModel2 model = OrderModel2.fromOrderEntity(entity);

        OrderItemModel itemModel = new OrderItemModel();
        itemModel.orderId = model.orderId;
        itemModel.note = model.remarkText;

        itemModel.tagList = model.tags;
        itemModel.statusList = model.statuses;
        itemModel.extraTags = model.extraTags;

        return new FuncUtils.Tuple2<>(model, itemModel);
    }

    /**
     * Source-retention annotation with no elements: it is dropped at compile time and lists no
     * allowed uiStatus values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UiStatus {
    }
}
