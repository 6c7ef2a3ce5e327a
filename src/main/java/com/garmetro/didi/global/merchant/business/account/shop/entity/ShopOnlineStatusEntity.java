/*
 * Holds a shop's online state in eight public fields: an id, an integer status, two text
 * descriptions, a url, a business-time string, and a ban reason and advice. The Parcel constructor
 * and writeToParcel move these fields through an Android Parcel in one fixed order, and CREATOR
 * rebuilds instances from a parcel. equals and hashCode cover the same eight fields with
 * null-aware checks, so two entities match only when every field agrees.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商家 在线状态
 */
@SuppressLint("MemberName")
public class ShopOnlineStatusEntity implements Parcelable {

    public String shopId;

    /**
     * 在线状态
     */
    public int onlineStatus = 0;

    /**
     * 在线状态描述
     */
    public String onlineStatusMsg;

    /**
     * 在线状态描述
     */
    public String onlineStatusDesc;

    public String url;
    public String bizTimeStr;
    public String banReason;
    public String banAdvise;

    /**
     * Leaves every String null and onlineStatus at 0; the JSON adapter replaces these with "" and
     * -1 before it reads, so entities built here and entities parsed from JSON differ when the
     * status is absent.
     */
    public ShopOnlineStatusEntity() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: one String, one int, then six Strings.
     * Adding or reordering a field means changing both methods together, or every later value
     * shifts into the wrong field.
     */
    public ShopOnlineStatusEntity(Parcel in) {
        shopId = in.readString();
        onlineStatus = in.readInt();
        onlineStatusMsg = in.readString();
        onlineStatusDesc = in.readString();
        url = in.readString();
        bizTimeStr = in.readString();
        banReason = in.readString();
        banAdvise = in.readString();
    }

    /**
     * Android needs this static field to recreate Parcelable objects. createFromParcel hands the
     * parcel to the reading constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<ShopOnlineStatusEntity> CREATOR = new Creator<ShopOnlineStatusEntity>() {
        @Override
        public ShopOnlineStatusEntity createFromParcel(Parcel source) {
            return new ShopOnlineStatusEntity(source);
        }

        @Override
        public ShopOnlineStatusEntity[] newArray(int size) {
            return new ShopOnlineStatusEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeInt(onlineStatus);
        dest.writeString(onlineStatusMsg);
        dest.writeString(onlineStatusDesc);
        dest.writeString(url);
        dest.writeString(bizTimeStr);
        dest.writeString(banReason);
        dest.writeString(banAdvise);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    @SuppressLint("ReturnCount")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a ShopOnlineStatusEntity, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        ShopOnlineStatusEntity that = (ShopOnlineStatusEntity) o;

        // Each string check treats two nulls as equal, and treats a null on one side and a value
        // on the other as different.
        if (shopId != null ? !shopId.equals(that.shopId) : that.shopId != null) return false;
        if (onlineStatus != that.onlineStatus) return false;
        if (onlineStatusMsg != null ? !onlineStatusMsg.equals(that.onlineStatusMsg) : that.onlineStatusMsg != null) return false;
        if (onlineStatusDesc != null ? !onlineStatusDesc.equals(that.onlineStatusDesc) : that.onlineStatusDesc != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (bizTimeStr != null ? !bizTimeStr.equals(that.bizTimeStr) : that.bizTimeStr != null) return false;
        if (banReason != null ? !banReason.equals(that.banReason) : that.banReason != null) return false;
        return banAdvise != null ? banAdvise.equals(that.banAdvise) : that.banAdvise == null;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, multiplying by 31 at each step and counting
        // a null as 0, so equal objects always hash equally. For example, all strings null with
        // onlineStatus 1 gives 1 after the status step, and six more multiplications by 31 give
        // 887503681.
        int result = shopId != null ? shopId.hashCode() : 0;
        result = 31 * result + onlineStatus;
        result = 31 * result + (onlineStatusMsg != null ? onlineStatusMsg.hashCode() : 0);
        result = 31 * result + (onlineStatusDesc != null ? onlineStatusDesc.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (bizTimeStr != null ? bizTimeStr.hashCode() : 0);
        result = 31 * result + (banReason != null ? banReason.hashCode() : 0);
        result = 31 * result + (banAdvise != null ? banAdvise.hashCode() : 0);
        return result;
    }
}
