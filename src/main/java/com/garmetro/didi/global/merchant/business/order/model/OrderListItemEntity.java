/*
 * Holds one order row of a merchant order list as public fields, and moves it between Android
 * components through Parcel. Code fields are read by small predicates: 2 in highlight means
 * special mode, 1 in deliveryType means real-time, and 4 in orderStatus means completed.
 * writeToParcel and the Parcel constructor handle the same fields in the same order, and that
 * order is the wire format between them. equals and hashCode compare the same set of fields, but
 * only judge deliveryType by whether it is 1. copy, which clone returns, makes a shallow copy that
 * shares every nested object and list.
 */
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
    public int highlightType;
    /**
     * 标题
     */
    public String orderId;
    /**
     * 订单号
     */
    public String displayNum;
    // Nested Parcelable value, written with writeParcelable. It takes part in equals and hashCode
    // through its own equals and hashCode, so two rows differ whenever these objects compare
    // unequal.
    public OrderDisplayInfoEntity displayInfo;
    public OrderCountDownInfoEntity countDownInfo;
    /**
     * 预期离店时间
     */
    public TimeOffsetInfoEntity itemReadyEtaOffsetInfo;
    // Written and read between itemReadyEtaOffsetInfo and createTimeOffsetInfo. All three share
    // the TimeOffsetInfoEntity type, so swapping their order on only one side would still unparcel
    // without error but put each value into the wrong field.
    public TimeOffsetInfoEntity shopConfirmTimeOffsetInfo;
    /**
     * 预计配送时间
     */
    public TimeOffsetInfoEntity createTimeOffsetInfo;
    /**
     * 订单按钮操作信息列表
     */
    public List<OrderActionEntity> actions;
    /**
     * 其他可执行的订单按钮列表
     */
    public List<OrderActionEntity> extActions;
    /**
     * 额外参数
     */
    public String initiator;
    /**
     * 是否可用
     */
    public boolean available;
    /**
     * 子状态
     */
    public int orderIndex;
    /**
     * 下单类型，1：实时
     */
    public int deliveryType;
    /**
     * 用户手机号
     */
    public String orderIncomeDisplay;
    /**
     * 支付状态
     */
    public int deliveryStatus;
    /**
     * 支付方式
     */
    public int displayStatus;
    /**
     * 送货地址
     */
    public String expectedIncomeDisplay;
    /**
     * 用户信息
     */
    public OrderCustomerInfoEntity receiverInfo;
    /**
     * 金融信息
     */
    public OrderFeeEntity total;
    /**
     * 订单支付标签
     */
    public OrderPayTagEntity payTag;

    // An int, not a boolean. equals and hashCode use the raw value, so rows holding 1 and 2 here
    // count as different.
    public int isPrinted;
    public int orderIncome;
    /**
     * 订单菜品列表
     */
    public List<OrderStatusEntity2> statusTag;
    /**
     * 订单模式，2为特殊模式
     */
    int highlight;
    /**
     * 商家留言
     */
    String remark;
    /**
     * 提示文案
     */
    public String reason;
    /**
     * 订单列表提示文案
     */
    public String responsible;
    /**
     * 子文案
     */
    public String deliveryTypeText;
    /**
     * 列表描述文案
     */
    public String incomeReduceDisplay;
    // Sent through Parcel as a single byte, and compared and hashed like available.
    public boolean pinned;

    /**
     * 分享链接
     */
    public String incomeReduce;

    // Per the field doc on highlight, 2 marks the special mode. Any other value, including the default
    // 0, is treated as normal.
    public boolean isSpecialMode() {
        return highlight == 2;
    }

    // remark has package access. Code outside this package reads it through this getter, and
    // equals and hashCode also read it through here.
    public String getRemark() {
        return remark;
    }

    // Per the field doc on deliveryType, 1 means real-time. The default 0 therefore reads as not
    // real-time.
    public boolean isRealTime() {
        return deliveryType == 1;
    }

    // True only when payTag exists and its displayText is non-empty by StringUtils.isEmpty. A null
    // payTag gives false rather than a NullPointerException.
    public boolean hasPayTag() {
        if(payTag == null) {
            return false;
        }
        else {
            return !StringUtils.isEmpty(payTag.displayText);
        }
    }

    // False when statusTag is null or empty. Otherwise only the first item's orderId decides the
    // result.
    public boolean hasItemName() {
        if(CollectionUtil.isEmpty(statusTag)) {
            return false;
        }
        else {
            // The first element's title decides the result, so an empty or null title gives false.
            // The isEmpty check just above rules out the null that getFirstItem returns for an
            // empty list.
            return !StringUtils.isEmpty(getFirstItem().title);
        }
    }
    // Returns null when statusTag is null or empty, so callers must check before using the
    // result.
    public OrderStatusEntity2 getFirstItem() {
        if(CollectionUtil.isEmpty(statusTag)) {
            return null;
        }
        else {
            return statusTag.get(0);
        }
    }

    // Per the field doc, 4 means completed; every other code, including the default 0, gives
    // false.
    public boolean isCompleted() {
        return orderStatus == 4;
    }

    public boolean isAvailable() {
        return available;
    }

    // Leaves every field at its Java default: nulls, zeros and false. A fresh instance is
    // therefore not special mode, not real-time and not completed, and hasItemName and hasPayTag
    // give false.
    public OrderListItemEntity() {
    }

    // Reads fields in the exact order writeToParcel writes them, because a Parcel carries no field
    // names. A new field must go into the same position on both sides, or every later read picks
    // up the wrong bytes.
    protected OrderListItemEntity(Parcel in) {
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        available = in.readByte() != 0;
        orderId = in.readString();
        orderIndex = in.readInt();
        displayNum = in.readString();
        highlightType = in.readInt();
        displayStatus = in.readInt();
        orderStatus = in.readInt();
        isPrinted = in.readInt();
        orderIncome = in.readInt();
        // Each nested object is read with its own class loader, which Parcel needs to find and
        // build the written class.
        displayInfo = in.readParcelable(OrderDisplayInfoEntity.class.getClassLoader());
        countDownInfo = in.readParcelable(OrderCountDownInfoEntity.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // stays null and an empty one stays empty.
        actions = in.createTypedArrayList(OrderActionEntity.CREATOR);
        itemReadyEtaOffsetInfo = in.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        shopConfirmTimeOffsetInfo = in.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        createTimeOffsetInfo = in.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        initiator = in.readString();
        deliveryType = in.readInt();
        orderIncomeDisplay = in.readString();
        deliveryStatus = in.readInt();
        expectedIncomeDisplay = in.readString();
        receiverInfo = in.readParcelable(OrderCustomerInfoEntity.class.getClassLoader());
        extActions = in.createTypedArrayList(OrderActionEntity.CREATOR);
        total = in.readParcelable(OrderFeeEntity.class.getClassLoader());
        payTag = in.readParcelable(OrderPayTagEntity.class.getClassLoader());
        highlight = in.readInt();
        remark = in.readString();
        reason = in.readString();
        responsible = in.readString();
        deliveryTypeText = in.readString();
        incomeReduceDisplay = in.readString();
        pinned = in.readByte() != 0;
        incomeReduce = in.readString();
        // statusTag is the last value on both sides, matching writeToParcel.
        statusTag = in.createTypedArrayList(OrderStatusEntity2.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 1 or 0, mirroring the byte read in the Parcel constructor.
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(orderId);
        dest.writeInt(orderIndex);
        dest.writeString(displayNum);
        dest.writeInt(highlightType);
        dest.writeInt(displayStatus);
        dest.writeInt(orderStatus);
        dest.writeInt(isPrinted);
        dest.writeInt(orderIncome);
        // writeParcelable records the object's class and then its contents. A null field is
        // written as null and read back as null.
        dest.writeParcelable(displayInfo, flags);
        dest.writeParcelable(countDownInfo, flags);
        dest.writeTypedList(actions);
        dest.writeParcelable(itemReadyEtaOffsetInfo, flags);
        dest.writeParcelable(shopConfirmTimeOffsetInfo, flags);
        dest.writeParcelable(createTimeOffsetInfo, flags);
        dest.writeString(initiator);
        dest.writeInt(deliveryType);
        dest.writeString(orderIncomeDisplay);
        dest.writeInt(deliveryStatus);
        dest.writeString(expectedIncomeDisplay);
        dest.writeParcelable(receiverInfo, flags);
        dest.writeTypedList(extActions);
        dest.writeParcelable(total, flags);
        dest.writeParcelable(payTag, flags);
        dest.writeInt(highlight);
        dest.writeString(remark);
        dest.writeString(reason);
        dest.writeString(responsible);
        dest.writeString(deliveryTypeText);
        dest.writeString(incomeReduceDisplay);
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeString(incomeReduce);
        // Must stay last to line up with the final read in the Parcel constructor.
        dest.writeTypedList(statusTag);
    }

    @Override
    public int describeContents() {
        // Zero says the parcelled data holds no file descriptors.
        return 0;
    }

    // Android builds instances from a Parcel through this public static field. createFromParcel
    // hands the Parcel to the protected constructor.
    public static final Creator<OrderListItemEntity> CREATOR = new Creator<OrderListItemEntity>() {
        @Override
        public OrderListItemEntity createFromParcel(Parcel in) {
            return new OrderListItemEntity(in);
        }

        @Override
        public OrderListItemEntity[] newArray(int size) {
            // Gives back an array of nulls of the requested size, for Parcel code that reads
            // arrays of this type.
            return new OrderListItemEntity[size];
        }
    };

    @SuppressLint("ReturnCount")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass is never equal to an instance of
        // this class, and the reverse also holds.
        if (o == null || getClass() != o.getClass()) return false;

        OrderListItemEntity entity = (OrderListItemEntity) o;

        // Primitive fields are checked first, so most unequal rows are rejected before any object
        // comparison runs.
        if (available != entity.available) return false;
        if (orderIndex != entity.orderIndex) return false;
        if (highlightType != entity.highlightType) return false;
        if (displayStatus != entity.displayStatus) return false;
        if (orderStatus != entity.orderStatus) return false;
        if (isPrinted != entity.isPrinted) return false;
        if (orderIncome != entity.orderIncome) return false;
        // deliveryType is compared only through isRealTime, so items whose deliveryType values differ
        // but are both not 1 still count as equal here. hashCode follows the same rule.
        if (isRealTime() != entity.isRealTime()) return false;
        if (deliveryStatus != entity.deliveryStatus) return false;
        if (highlight != entity.highlight) return false;
        if (pinned != entity.pinned) return false;
        // Null-safe comparison: two nulls match, while null against a non-null value fails.
        if (orderId != null ? !orderId.equals(entity.orderId) : entity.orderId != null) return false;
        if (displayNum != null ? !displayNum.equals(entity.displayNum) : entity.displayNum != null) return false;
        if (incomeReduce != null ? !incomeReduce.equals(entity.incomeReduce) : entity.incomeReduce != null) return false;
        if (displayInfo != null ? !displayInfo.equals(entity.displayInfo) : entity.displayInfo != null) return false;
        if (countDownInfo != null ? !countDownInfo.equals(entity.countDownInfo) : entity.countDownInfo != null) return false;
        // List equality compares elements in order with their own equals, so the same actions in a
        // different order make the rows unequal.
        if (actions != null ? !actions.equals(entity.actions) : entity.actions != null) return false;
        if (itemReadyEtaOffsetInfo != null ? !itemReadyEtaOffsetInfo.equals(entity.itemReadyEtaOffsetInfo) : entity.itemReadyEtaOffsetInfo != null) return false;
        if (shopConfirmTimeOffsetInfo != null ? !shopConfirmTimeOffsetInfo.equals(entity.shopConfirmTimeOffsetInfo) : entity.shopConfirmTimeOffsetInfo != null) return false;
        if (createTimeOffsetInfo != null ? !createTimeOffsetInfo.equals(entity.createTimeOffsetInfo) : entity.createTimeOffsetInfo != null) return false;
        if (initiator != null ? !initiator.equals(entity.initiator) : entity.initiator != null) return false;
        if (orderIncomeDisplay != null ? !orderIncomeDisplay.equals(entity.orderIncomeDisplay) : entity.orderIncomeDisplay != null) return false;
        if (expectedIncomeDisplay != null ? !expectedIncomeDisplay.equals(entity.expectedIncomeDisplay) : entity.expectedIncomeDisplay != null) return false;
        if (receiverInfo != null ? !receiverInfo.equals(entity.receiverInfo) : entity.receiverInfo != null) return false;
        if (extActions != null ? !extActions.equals(entity.extActions) : entity.extActions != null) return false;
        if (total != null ? !total.equals(entity.total) : entity.total != null) return false;
        if (payTag != null ? !payTag.equals(entity.payTag) : entity.payTag != null) return false;
        if (statusTag != null ? !statusTag.equals(entity.statusTag) : entity.statusTag != null) return false;
        // Goes through getRemark, which reads the same remark field directly.
        if (getRemark() != null ? !getRemark().equals(entity.getRemark()) : entity.getRemark() != null)
            return false;
        if (reason != null ? !reason.equals(entity.reason) : entity.reason != null) return false;
        if (responsible != null ? !responsible.equals(entity.responsible) : entity.responsible != null) return false;
        if (deliveryTypeText != null ? !deliveryTypeText.equals(entity.deliveryTypeText) : entity.deliveryTypeText != null) return false;
        // The last comparison returns its own result, so reaching it means every earlier field
        // matched.
        return incomeReduceDisplay != null ? incomeReduceDisplay.equals(entity.incomeReduceDisplay) : entity.incomeReduceDisplay == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same fields equals uses, so equal rows get equal
        // hashes. For example, available true and orderId null give 31*1+0=31, and then an
        // orderIndex of 5 gives 31*31+5=966.
        int result = (available ? 1 : 0);
        // Null fields add 0, the same way equals treats two nulls as a match.
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + orderIndex;
        result = 31 * result + (displayNum != null ? displayNum.hashCode() : 0);
        result = 31 * result + highlightType;
        result = 31 * result + displayStatus;
        result = 31 * result + orderStatus;
        result = 31 * result + isPrinted;
        result = 31 * result + orderIncome;
        // The fields are hashed in a different order than equals checks them. Only the set of
        // fields must match for the two to agree.
        result = 31 * result + (incomeReduce != null ? incomeReduce.hashCode() : 0);
        result = 31 * result + (displayInfo != null ? displayInfo.hashCode() : 0);
        result = 31 * result + (countDownInfo != null ? countDownInfo.hashCode() : 0);
        result = 31 * result + (actions != null ? actions.hashCode() : 0);
        result = 31 * result + (itemReadyEtaOffsetInfo != null ? itemReadyEtaOffsetInfo.hashCode() : 0);
        result = 31 * result + (shopConfirmTimeOffsetInfo != null ? shopConfirmTimeOffsetInfo.hashCode() : 0);
        result = 31 * result + (createTimeOffsetInfo != null ? createTimeOffsetInfo.hashCode() : 0);
        result = 31 * result + (initiator != null ? initiator.hashCode() : 0);
        // Mirrors equals: only whether deliveryType is 1 feeds the hash, not the raw value.
        result = 31 * result + (isRealTime() ? 1 : 0);
        result = 31 * result + (orderIncomeDisplay != null ? orderIncomeDisplay.hashCode() : 0);
        result = 31 * result + deliveryStatus;
        result = 31 * result + (expectedIncomeDisplay != null ? expectedIncomeDisplay.hashCode() : 0);
        result = 31 * result + (receiverInfo != null ? receiverInfo.hashCode() : 0);
        result = 31 * result + (extActions != null ? extActions.hashCode() : 0);
        result = 31 * result + (total != null ? total.hashCode() : 0);
        result = 31 * result + (payTag != null ? payTag.hashCode() : 0);
        result = 31 * result + (statusTag != null ? statusTag.hashCode() : 0);
        // The raw highlight value goes in, unlike deliveryType. So highlight values 0 and 3 hash
        // differently even though neither one is special mode.
        result = 31 * result + (highlight);
        result = 31 * result + (getRemark() != null ? getRemark().hashCode() : 0);
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (responsible != null ? responsible.hashCode() : 0);
        result = 31 * result + (deliveryTypeText != null ? deliveryTypeText.hashCode() : 0);
        result = 31 * result + (incomeReduceDisplay != null ? incomeReduceDisplay.hashCode() : 0);
        result = 31 * result + (pinned ? 1 : 0);
        return result;
    }

    // Shallow copy. Nested entities and lists are shared with this instance, so changing an
    // element of actions on the copy also changes the original.
    public OrderListItemEntity copy() {
        // Assigns every field, so the copy compares equal to the source as far as the nested
        // equals methods hold. A field left out here would stay at its default on the copy and
        // make it unequal to the source.
        OrderListItemEntity orderListItemEntity = new OrderListItemEntity();
        orderListItemEntity.orderId = orderId;
        orderListItemEntity.available = available;
        orderListItemEntity.highlightType = highlightType;
        orderListItemEntity.displayStatus = displayStatus;
        orderListItemEntity.deliveryStatus = deliveryStatus;
        orderListItemEntity.expectedIncomeDisplay = expectedIncomeDisplay;
        orderListItemEntity.orderIndex = orderIndex;
        orderListItemEntity.orderStatus = orderStatus;
        orderListItemEntity.isPrinted = isPrinted;
        orderListItemEntity.orderIncome = orderIncome;
        orderListItemEntity.displayInfo = displayInfo;
        orderListItemEntity.countDownInfo = countDownInfo;
        // The same list object is assigned, so adding to or removing from actions on either row
        // shows up in both. extActions and statusTag behave the same way.
        orderListItemEntity.actions = actions;
        orderListItemEntity.itemReadyEtaOffsetInfo = itemReadyEtaOffsetInfo;
        orderListItemEntity.shopConfirmTimeOffsetInfo = shopConfirmTimeOffsetInfo;
        orderListItemEntity.createTimeOffsetInfo = createTimeOffsetInfo;
        orderListItemEntity.initiator = initiator;
        // The raw deliveryType is copied, not just whether it is 1.
        orderListItemEntity.deliveryType = deliveryType;
        orderListItemEntity.orderIncomeDisplay = orderIncomeDisplay;
        orderListItemEntity.receiverInfo = receiverInfo;
        orderListItemEntity.extActions = extActions;
        orderListItemEntity.total = total;
        orderListItemEntity.payTag = payTag;
        orderListItemEntity.pinned = pinned;
        orderListItemEntity.highlight = highlight;
        orderListItemEntity.remark = remark;
        orderListItemEntity.displayNum = displayNum;
        orderListItemEntity.statusTag = statusTag;
        orderListItemEntity.reason = reason;
        orderListItemEntity.responsible = responsible;
        orderListItemEntity.deliveryTypeText = deliveryTypeText;
        orderListItemEntity.incomeReduceDisplay = incomeReduceDisplay;
        orderListItemEntity.incomeReduce = incomeReduce;
        return orderListItemEntity;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns copy without calling super.clone, so the clone is the same shallow copy. This
        // body never throws the declared exception, though callers must still handle it and cast
        // the returned Object.
        return copy();
    }
}
