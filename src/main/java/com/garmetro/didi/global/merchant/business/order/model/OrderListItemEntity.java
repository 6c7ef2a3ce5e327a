package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;

import java.util.List;

/**
 * 订单列表item
 */
@SuppressLint({"MemberName", "DeclarationOrder"})
public class OrderListItemEntity implements Parcelable, Cloneable {
    /**
     * 订单状态，4为已完成
     */
    public int orderStatus;
    /**
     * 订单标签类型
     */
    public int tagType;
    /**
     * 标题
     */
    public String title;
    /**
     * 订单号
     */
    public String orderNo;
    public OrderDisplayInfoEntity displayInfo;
    public OrderCountDownInfoEntity countDownInfo;
    /**
     * 预期离店时间
     */
    public TimeOffsetInfoEntity pickupTimeOffset;
    public TimeOffsetInfoEntity serverTimeOffset;
    /**
     * 预计配送时间
     */
    public TimeOffsetInfoEntity deliveryTimeOffset;
    /**
     * 订单按钮操作信息列表
     */
    public List<OrderActionEntity> actions;
    /**
     * 其他可执行的订单按钮列表
     */
    public List<OrderActionEntity> secondaryActions;
    /**
     * 额外参数
     */
    public String extra;
    /**
     * 是否可用
     */
    public boolean available;
    /**
     * 子状态
     */
    public int subStatus;
    /**
     * 下单类型，1：实时
     */
    public int orderType;
    /**
     * 用户手机号
     */
    public String phone;
    /**
     * 支付状态
     */
    public int payStatus;
    /**
     * 支付方式
     */
    public int payType;
    /**
     * 送货地址
     */
    public String address;
    /**
     * 用户信息
     */
    public OrderCustomerInfoEntity customerInfo;
    /**
     * 金融信息
     */
    public OrderFeeEntity fee;
    /**
     * 订单支付标签
     */
    public OrderPayTagEntity payTag;

    public int serviceType;
    public int sourceType;
    /**
     * 订单菜品列表
     */
    public List<OrderStatusEntity2> orderItems;
    /**
     * 订单模式，2为特殊模式
     */
    int mode;
    /**
     * 商家留言
     */
    String remark;
    /**
     * 提示文案
     */
    public String tipText;
    /**
     * 订单列表提示文案
     */
    public String hint;
    /**
     * 子文案
     */
    public String subtitle;
    /**
     * 列表描述文案
     */
    public String description;
    public boolean pinned;

    /**
     * 分享链接
     */
    public String shareUrl;

    // Per the field doc on mode, 2 marks the special mode. Any other value, including the default
    // 0, is treated as normal.
    public boolean isSpecialMode() {
        return mode == 2;
    }

    // remark is package-private, so code outside this package reads it only through this getter.
    public String getRemark() {
        return remark;
    }

    // Per the field doc on orderType, 1 means real-time. The default 0 therefore reads as not
    // real-time.
    public boolean isRealTime() {
        return orderType == 1;
    }

    // True only when payTag exists and its displayText is not empty by StringUtils.isEmpty.
    public boolean hasPayTag() {
        if(payTag == null) {
            return false;
        }
        else {
            return !StringUtils.isEmpty(payTag.displayText);
        }
    }

    // False when orderItems is null or empty. Otherwise only the first item's title decides the
    // result.
    public boolean hasItemName() {
        if(CollectionUtil.isEmpty(orderItems)) {
            return false;
        }
        else {
            return !StringUtils.isEmpty(getFirstItem().title);
        }
    }
    // Returns null when orderItems is null or empty, so callers must check before using the
    // result.
    public OrderStatusEntity2 getFirstItem() {
        if(CollectionUtil.isEmpty(orderItems)) {
            return null;
        }
        else {
            return orderItems.get(0);
        }
    }

    // Per the field doc on orderStatus, 4 means completed.
    public boolean isCompleted() {
        return orderStatus == 4;
    }

    public boolean isAvailable() {
        return available;
    }

    public OrderListItemEntity() {
    }

    // Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
    // names, so adding, removing or reordering a field on one side only shifts every later read
    // onto the wrong data.
    protected OrderListItemEntity(Parcel in) {
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        available = in.readByte() != 0;
        title = in.readString();
        subStatus = in.readInt();
        orderNo = in.readString();
        tagType = in.readInt();
        payType = in.readInt();
        orderStatus = in.readInt();
        serviceType = in.readInt();
        sourceType = in.readInt();
        // writeParcelable also records the class, so a null nested entity round-trips as null.
        // Each read passes that type's class loader so the class can be found.
        displayInfo = in.readParcelable(OrderDisplayInfoEntity.class.getClassLoader());
        countDownInfo = in.readParcelable(OrderCountDownInfoEntity.class.getClassLoader());
        // Pairs with writeTypedList. A null list round-trips as null, and an empty list comes back
        // as an empty list.
        actions = in.createTypedArrayList(OrderActionEntity.CREATOR);
        pickupTimeOffset = in.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        serverTimeOffset = in.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        deliveryTimeOffset = in.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        extra = in.readString();
        orderType = in.readInt();
        phone = in.readString();
        payStatus = in.readInt();
        address = in.readString();
        customerInfo = in.readParcelable(OrderCustomerInfoEntity.class.getClassLoader());
        secondaryActions = in.createTypedArrayList(OrderActionEntity.CREATOR);
        fee = in.readParcelable(OrderFeeEntity.class.getClassLoader());
        payTag = in.readParcelable(OrderPayTagEntity.class.getClassLoader());
        mode = in.readInt();
        remark = in.readString();
        tipText = in.readString();
        hint = in.readString();
        subtitle = in.readString();
        description = in.readString();
        pinned = in.readByte() != 0;
        shareUrl = in.readString();
    }

    // Must stay in step with the Parcel constructor, field for field and in the same order. Change
    // both together.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(title);
        dest.writeInt(subStatus);
        dest.writeString(orderNo);
        dest.writeInt(tagType);
        dest.writeInt(payType);
        dest.writeInt(orderStatus);
        dest.writeInt(serviceType);
        dest.writeInt(sourceType);
        dest.writeParcelable(displayInfo, flags);
        dest.writeParcelable(countDownInfo, flags);
        dest.writeTypedList(actions);
        dest.writeParcelable(pickupTimeOffset, flags);
        dest.writeParcelable(serverTimeOffset, flags);
        dest.writeParcelable(deliveryTimeOffset, flags);
        dest.writeString(extra);
        dest.writeInt(orderType);
        dest.writeString(phone);
        dest.writeInt(payStatus);
        dest.writeString(address);
        dest.writeParcelable(customerInfo, flags);
        dest.writeTypedList(secondaryActions);
        dest.writeParcelable(fee, flags);
        dest.writeParcelable(payTag, flags);
        dest.writeInt(mode);
        dest.writeString(remark);
        dest.writeString(tipText);
        dest.writeString(hint);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeString(shareUrl);
    }

    // 0 means the flattened contents hold no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderListItemEntity> CREATOR = new Creator<OrderListItemEntity>() {
        @Override
        public OrderListItemEntity createFromParcel(Parcel in) {
            return new OrderListItemEntity(in);
        }

        @Override
        public OrderListItemEntity[] newArray(int size) {
            // Parcel fills this array itself; the new slots start as null.
            return new OrderListItemEntity[size];
        }
    };

    // Covers the same fields as hashCode. A field added to or dropped from one must be added to or
    // dropped from the other, or equal items can hash differently.
    @SuppressLint("ReturnCount")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderListItemEntity entity = (OrderListItemEntity) o;

        if (available != entity.available) return false;
        if (subStatus != entity.subStatus) return false;
        if (tagType != entity.tagType) return false;
        if (payType != entity.payType) return false;
        if (orderStatus != entity.orderStatus) return false;
        if (serviceType != entity.serviceType) return false;
        if (sourceType != entity.sourceType) return false;
        // orderType is compared only through isRealTime, so items whose orderType values differ
        // but are both not 1 still count as equal here. hashCode follows the same rule.
        if (isRealTime() != entity.isRealTime()) return false;
        if (payStatus != entity.payStatus) return false;
        if (mode != entity.mode) return false;
        if (pinned != entity.pinned) return false;
        if (title != null ? !title.equals(entity.title) : entity.title != null) return false;
        if (orderNo != null ? !orderNo.equals(entity.orderNo) : entity.orderNo != null) return false;
        if (shareUrl != null ? !shareUrl.equals(entity.shareUrl) : entity.shareUrl != null) return false;
        if (displayInfo != null ? !displayInfo.equals(entity.displayInfo) : entity.displayInfo != null) return false;
        if (countDownInfo != null ? !countDownInfo.equals(entity.countDownInfo) : entity.countDownInfo != null) return false;
        if (actions != null ? !actions.equals(entity.actions) : entity.actions != null) return false;
        if (pickupTimeOffset != null ? !pickupTimeOffset.equals(entity.pickupTimeOffset) : entity.pickupTimeOffset != null) return false;
        if (serverTimeOffset != null ? !serverTimeOffset.equals(entity.serverTimeOffset) : entity.serverTimeOffset != null) return false;
        if (deliveryTimeOffset != null ? !deliveryTimeOffset.equals(entity.deliveryTimeOffset) : entity.deliveryTimeOffset != null) return false;
        if (extra != null ? !extra.equals(entity.extra) : entity.extra != null) return false;
        if (phone != null ? !phone.equals(entity.phone) : entity.phone != null) return false;
        if (address != null ? !address.equals(entity.address) : entity.address != null) return false;
        if (customerInfo != null ? !customerInfo.equals(entity.customerInfo) : entity.customerInfo != null) return false;
        if (secondaryActions != null ? !secondaryActions.equals(entity.secondaryActions) : entity.secondaryActions != null) return false;
        if (fee != null ? !fee.equals(entity.fee) : entity.fee != null) return false;
        if (payTag != null ? !payTag.equals(entity.payTag) : entity.payTag != null) return false;
        if (orderItems != null ? !orderItems.equals(entity.orderItems) : entity.orderItems != null) return false;
        // remark is read through getRemark, both here and in hashCode.
        if (getRemark() != null ? !getRemark().equals(entity.getRemark()) : entity.getRemark() != null)
            return false;
        if (tipText != null ? !tipText.equals(entity.tipText) : entity.tipText != null) return false;
        if (hint != null ? !hint.equals(entity.hint) : entity.hint != null) return false;
        if (subtitle != null ? !subtitle.equals(entity.subtitle) : entity.subtitle != null) return false;
        return description != null ? description.equals(entity.description) : entity.description == null;
    }

    // Standard 31-multiplier fold over the fields equals uses. Int overflow simply wraps, which is
    // harmless for a hash.
    @Override
    public int hashCode() {
        int result = (available ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + subStatus;
        result = 31 * result + (orderNo != null ? orderNo.hashCode() : 0);
        result = 31 * result + tagType;
        result = 31 * result + payType;
        result = 31 * result + orderStatus;
        result = 31 * result + serviceType;
        result = 31 * result + sourceType;
        result = 31 * result + (shareUrl != null ? shareUrl.hashCode() : 0);
        result = 31 * result + (displayInfo != null ? displayInfo.hashCode() : 0);
        result = 31 * result + (countDownInfo != null ? countDownInfo.hashCode() : 0);
        result = 31 * result + (actions != null ? actions.hashCode() : 0);
        result = 31 * result + (pickupTimeOffset != null ? pickupTimeOffset.hashCode() : 0);
        result = 31 * result + (serverTimeOffset != null ? serverTimeOffset.hashCode() : 0);
        result = 31 * result + (deliveryTimeOffset != null ? deliveryTimeOffset.hashCode() : 0);
        result = 31 * result + (extra != null ? extra.hashCode() : 0);
        // Mirrors equals: only whether orderType is 1 feeds the hash, not the raw value.
        result = 31 * result + (isRealTime() ? 1 : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + payStatus;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (customerInfo != null ? customerInfo.hashCode() : 0);
        result = 31 * result + (secondaryActions != null ? secondaryActions.hashCode() : 0);
        result = 31 * result + (fee != null ? fee.hashCode() : 0);
        result = 31 * result + (payTag != null ? payTag.hashCode() : 0);
        result = 31 * result + (orderItems != null ? orderItems.hashCode() : 0);
        result = 31 * result + (mode);
        result = 31 * result + (getRemark() != null ? getRemark().hashCode() : 0);
        result = 31 * result + (tipText != null ? tipText.hashCode() : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (pinned ? 1 : 0);
        return result;
    }

    // Shallow copy. Nested entities and lists are shared with this instance, so changing an
    // element of actions on the copy also changes the original. Any field not assigned below keeps
    // its Java default (0, false or null) in the copy.
    public OrderListItemEntity copy() {
        OrderListItemEntity orderListItemEntity = new OrderListItemEntity();
        orderListItemEntity.title = title;
        orderListItemEntity.subStatus = subStatus;
        orderListItemEntity.orderStatus = orderStatus;
        orderListItemEntity.serviceType = serviceType;
        orderListItemEntity.sourceType = sourceType;
        orderListItemEntity.displayInfo = displayInfo;
        orderListItemEntity.countDownInfo = countDownInfo;
        orderListItemEntity.actions = actions;
        orderListItemEntity.pickupTimeOffset = pickupTimeOffset;
        orderListItemEntity.serverTimeOffset = serverTimeOffset;
        orderListItemEntity.deliveryTimeOffset = deliveryTimeOffset;
        orderListItemEntity.extra = extra;
        orderListItemEntity.orderType = orderType;
        orderListItemEntity.phone = phone;
        orderListItemEntity.customerInfo = customerInfo;
        orderListItemEntity.secondaryActions = secondaryActions;
        orderListItemEntity.fee = fee;
        orderListItemEntity.payTag = payTag;
        orderListItemEntity.pinned = pinned;
        orderListItemEntity.mode = mode;
        orderListItemEntity.remark = remark;
        orderListItemEntity.orderNo = orderNo;
        orderListItemEntity.orderItems = orderItems;
        orderListItemEntity.tipText = tipText;
        orderListItemEntity.hint = hint;
        orderListItemEntity.subtitle = subtitle;
        orderListItemEntity.description = description;
        orderListItemEntity.shareUrl = shareUrl;
        return orderListItemEntity;
    }

    // Never calls super.clone, so it never actually throws CloneNotSupportedException. It returns
    // the same shallow copy as copy().
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
