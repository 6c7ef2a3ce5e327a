/*
 * Holds one ordered item as received for an order, with its options, tags, remark and nested
 * sub-items, and implements Parcelable so it can travel between Android components.
 * OrderDishModel2.fromItemEntity reads tagEntities, subItems and the dish fields from it to build
 * the display model. equals and hashCode use the same set of fields and must be changed together.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;

import java.util.List;

/**
 * 订单商品实体类
 */
@SuppressLint("MemberName")
public class OrderDishesItemEntity implements Parcelable {

    /**
     * Read by OrderDishModel2.fromItemEntity to build display tags; null or empty yields null tags
     * there.
     */
    @Nullable public List<OrderStatusEntity2> tagEntities;        // 商品的tags

    public String dishName; // 商品名称
    /**
     * Copied into OrderDishModel2.dishDesc by fromItemEntity.
     */
    public String dishCode;
    public String dishImageUrl; // 菜品图片
    public int dishCount; // 菜品数量
    public String dishSpec; // 商品规格
    public String dishPrice;  // 商品价格
    public List<String> optionNames; // 选中的选项的名称
    public List<OrderTagEntity> tags; // 菜品标签
    public String remark; // 备注
    public List<String> labels; // 菜品标签
    /**
     * Converted one by one into sub-dishes by fromItemEntity, which requires this list to be
     * non-null.
     */
    public List<OrderDishesSubItemEntity> subItems; // 包含的子商品
    public int status;

    @SuppressLint({"RETURN_COUNT", "DeclarationOrder"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OrderDishesItemEntity that = (OrderDishesItemEntity) o;

        // Checks start with dishCount, a plain int comparison, before the string and list fields.
        if (dishCount != that.dishCount) {
            return false;
        }
        if (dishSpec != null ? !dishSpec.equals(that.dishSpec) : that.dishSpec != null) {
            return false;
        }
        if (dishPrice != null ? !dishPrice.equals(that.dishPrice) : that.dishPrice != null) {
            return false;
        }
        if (dishName != null ? !dishName.equals(that.dishName) : that.dishName != null) {
            return false;
        }
        if (dishCode != null ? !dishCode.equals(that.dishCode) : that.dishCode != null) {
            return false;
        }
        if (optionNames != null ? !optionNames.equals(that.optionNames)
                : that.optionNames != null) {
            return false;
        }
        if (tags != null ? !tags.equals(that.tags) : that.tags != null) {
            return false;
        }
        if (remark != null ? !remark.equals(that.remark) : that.remark != null) {
            return false;
        }
        if (status != that.status) {
            return false;
        }

        // subItems equality depends on OrderDishesSubItemEntity.equals for each element.
        return subItems != null ? subItems.equals(that.subItems) : that.subItems == null;
    }

    @SuppressLint("DeclarationOrder")
    @Override
    public int hashCode() {
        // Mixes in the same fields that equals compares, each null counting as 0, so equal items
        // hash equally.
        int result = dishName != null ? dishName.hashCode() : 0;
        result = 31 * result + (dishCode != null ? dishCode.hashCode() : 0);
        result = 31 * result + dishCount;
        result = 31 * result + (dishSpec != null ? dishSpec.hashCode() : 0);
        result = 31 * result + (dishPrice != null ? dishPrice.hashCode() : 0);
        result = 31 * result + (optionNames != null ? optionNames.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (remark != null ? remark.hashCode() : 0);
        result = 31 * result + (subItems != null ? subItems.hashCode() : 0);
        result = 31 * result + status;
        return result;
    }

    /**
     * Reads in the exact order writeToParcel writes; any field added to one side must be added at
     * the same position on the other.
     */
    public OrderDishesItemEntity(Parcel in) {
        this.dishName = in.readString();
        this.dishCode = in.readString();
        this.dishImageUrl = in.readString();
        this.dishCount = in.readInt();
        this.dishSpec = in.readString();
        this.dishPrice = in.readString();
        // A null string list is written with a -1 length and read back as null rather than an
        // empty list.
        this.optionNames = in.createStringArrayList();
        // Each typed list needs its element type's own CREATOR to rebuild the entries.
        this.tags = in.createTypedArrayList(OrderTagEntity.CREATOR);
        this.remark = in.readString();
        this.subItems = in.createTypedArrayList(OrderDishesSubItemEntity.CREATOR);
        this.status = in.readInt();
    }

    public static final Creator<OrderDishesItemEntity> CREATOR =
            new Creator<OrderDishesItemEntity>() {
                @Override
                public OrderDishesItemEntity createFromParcel(Parcel in) {
                    return new OrderDishesItemEntity(in);
                }

                @Override
                public OrderDishesItemEntity[] newArray(int size) {
                    return new OrderDishesItemEntity[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public OrderDishesItemEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dishName);
        dest.writeString(this.dishCode);
        dest.writeString(this.dishImageUrl);
        dest.writeInt(this.dishCount);
        dest.writeString(this.dishSpec);
        dest.writeString(this.dishPrice);
        // writeStringList and writeTypedList both accept null lists, which the constructor's
        // create calls turn back into null.
        dest.writeStringList(this.optionNames);
        dest.writeTypedList(this.tags);
        dest.writeString(this.remark);
        dest.writeTypedList(this.subItems);
        dest.writeInt(this.status);
    }
}
