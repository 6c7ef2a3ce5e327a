/*
 * Holds one order item for display, built either from an OrderDishesItemEntity or, for nested
 * items, from an OrderDishesSubItemEntity, and passed between Android components as a Parcelable.
 * fromItemEntity converts the top-level item and calls fromSubItemEntity for each sub-item,
 * producing a two-level tree whose leaves have no subDishes. Tag entities are converted one by one
 * through OrderTagModel2.fromEntity. equals and hashCode compare the same set of fields, so
 * instances compare and hash by value.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品model类
 */
@SuppressLint("MemberName")
public class OrderDishModel2 implements Parcelable {

    public String dishName; // 商品名称
    public String dishDesc; // 菜品描述
    public String dishImageUrl; // 菜品图片
    public int dishCount; // 菜品数量
    public String dishSpec; // 商品规格
    public String dishPrice;  // 商品价格
    public List<OrderTagModel2> tags; // 菜品标签
    @Nullable
    public String remark; // 备注
    @Nullable
    public List<OrderDishModel2> subDishes; // 包含的子商品
    public int status;
    public int type;

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting or reordering a field
     * on one side only shifts every later value.
     */
    protected OrderDishModel2(Parcel in) {
        dishName = in.readString();
        dishDesc = in.readString();
        dishImageUrl = in.readString();
        dishCount = in.readInt();
        dishSpec = in.readString();
        dishPrice = in.readString();
        remark = in.readString();
        // Sub-dishes are rebuilt recursively with this class's own CREATOR, and a list written as
        // null comes back as null.
        subDishes = in.createTypedArrayList(CREATOR);
        status = in.readInt();
        type = in.readInt();
    }

    public static final Creator<OrderDishModel2> CREATOR = new Creator<OrderDishModel2>() {
        @Override
        public OrderDishModel2 createFromParcel(Parcel in) {
            return new OrderDishModel2(in);
        }

        @Override
        public OrderDishModel2[] newArray(int size) {
            return new OrderDishModel2[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    public OrderDishModel2() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dishName);
        dest.writeString(dishDesc);
        dest.writeString(dishImageUrl);
        dest.writeInt(dishCount);
        dest.writeString(dishSpec);
        dest.writeString(dishPrice);
        // remark may be null; writeString encodes that and readString returns null again.
        dest.writeString(remark);
        dest.writeTypedList(subDishes);
        dest.writeInt(status);
        dest.writeInt(type);
    }

    /**
     * status 2 marks the dish as special; the factories copy it straight from the entity's status
     * or soldStatus.
     */
    public boolean isSpecial() {
        return status == 2;
    }

    /**
     * Only fromSubItemEntity sets type, so for a dish built by fromItemEntity type stays 0 and
     * this returns false.
     */
    public boolean isSetMeal() {
        return type == 1;
    }

    @Override
    @SuppressLint("ReturnCount")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderDishModel2 that = (OrderDishModel2) o;

        // Primitives are compared first as a cheap early exit before the string and list
        // comparisons.
        if (dishCount != that.dishCount) return false;
        if (status != that.status) return false;
        if (dishName != null ? !dishName.equals(that.dishName) : that.dishName != null)
            return false;
        if (dishDesc != null ? !dishDesc.equals(that.dishDesc) : that.dishDesc != null)
            return false;
        if (dishImageUrl != null ? !dishImageUrl.equals(that.dishImageUrl) : that.dishImageUrl != null)
            return false;
        if (dishSpec != null ? !dishSpec.equals(that.dishSpec) : that.dishSpec != null)
            return false;
        if (dishPrice != null ? !dishPrice.equals(that.dishPrice) : that.dishPrice != null)
            return false;
        if (tags != null ? !tags.equals(that.tags) : that.tags != null) return false;
        if (remark != null ? !remark.equals(that.remark) : that.remark != null) return false;
        if (type != that.type) return false;
        // Lists compare element by element, so tags and subDishes equality calls
        // OrderTagModel2.equals and, recursively, this method.
        return subDishes != null ? subDishes.equals(that.subDishes) : that.subDishes == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, each null field counting as 0, so equal
        // dishes get equal hashes; keep both methods in step when adding a field.
        int result = dishName != null ? dishName.hashCode() : 0;
        result = 31 * result + (dishDesc != null ? dishDesc.hashCode() : 0);
        result = 31 * result + (dishImageUrl != null ? dishImageUrl.hashCode() : 0);
        result = 31 * result + dishCount;
        result = 31 * result + (dishSpec != null ? dishSpec.hashCode() : 0);
        result = 31 * result + (dishPrice != null ? dishPrice.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (remark != null ? remark.hashCode() : 0);
        result = 31 * result + (subDishes != null ? subDishes.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + type;
        return result;
    }

    public static OrderDishModel2 fromItemEntity(@NonNull OrderDishesItemEntity itemEntity) {
        OrderDishModel2 dish = new OrderDishModel2();
        dish.dishName = itemEntity.dishName;
        // dishDesc receives the entity's dishCode.
        dish.dishDesc = itemEntity.dishCode;
        dish.dishImageUrl = itemEntity.dishImageUrl;
        dish.dishCount = itemEntity.dishCount;
        dish.dishSpec = itemEntity.dishSpec;
        dish.dishPrice = itemEntity.dishPrice;
        // A null or empty tag list maps to null tags, never to an empty list.
        if (CollectionUtil.isEmpty(itemEntity.tagEntities)) {
            dish.tags = null;
        } else {
            dish.tags = new ArrayList<>();
            for (OrderStatusEntity2 tagEntity : itemEntity.tagEntities) {
                dish.tags.add(OrderTagModel2.fromEntity(tagEntity));
            }
        }
        dish.remark = itemEntity.remark;
        // subDishes is always non-null here; itemEntity.subItems must not be null because it is
        // iterated directly, and an empty list gives an empty subDishes.
        dish.subDishes = new ArrayList<>();
        for (OrderDishesSubItemEntity subItemEntity : itemEntity.subItems) {
            dish.subDishes.add(OrderDishModel2.fromSubItemEntity(subItemEntity));
        }
        // type is not copied, so it keeps its default of 0.
        dish.status = itemEntity.status;
        return dish;
    }

    /**
     * Builds a leaf dish. Fields are moved across roles: itemID goes into dishName, name into
     * dishDesc, amountDisplay into dishSpec, soldStatus into status and isComboItem into type.
     * dishPrice, remark and subDishes stay null.
     */
    public static OrderDishModel2 fromSubItemEntity(@NonNull OrderDishesSubItemEntity subItemEntity) {
        OrderDishModel2 dish = new OrderDishModel2();
        dish.dishName = subItemEntity.itemID;
        dish.dishDesc = subItemEntity.name;
        dish.dishImageUrl = subItemEntity.headImg;
        dish.dishCount = subItemEntity.count;
        dish.dishSpec = subItemEntity.amountDisplay;
        if (CollectionUtil.isEmpty(subItemEntity.activityTags)) {
            dish.tags = null;
        } else {
            dish.tags = new ArrayList<>();
            for (OrderStatusEntity2 tagEntity : subItemEntity.activityTags) {
                dish.tags.add(OrderTagModel2.fromEntity(tagEntity));
            }
        }
        dish.status = subItemEntity.soldStatus;
        // Because isSetMeal tests type, it returns true here whenever isComboItem is 1.
        dish.type = subItemEntity.isComboItem;
        return dish;
    }
}
