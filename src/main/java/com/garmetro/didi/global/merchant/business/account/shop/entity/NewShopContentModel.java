/*
 * Holds a new-shop record: an integer flag, start and end timestamps each paired with a
 * TimeOffsetInfoEntity, two NewStoreSubContentModel blocks, a redirect string and a
 * NewShopCheckListEntity. isFlagValid and isFlagActive classify the flag. The Parcel constructor
 * and writeToParcel carry every field across an Android Parcel in one shared order.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;

@SuppressLint("DeclarationOrder")
public class NewShopContentModel implements Parcelable {

    public int flag;

    public long startTs;
    public TimeOffsetInfoEntity startTsOffsetInfo;

    public long endTs;
    public TimeOffsetInfoEntity endTsOffsetInfo;

    public NewStoreSubContentModel content;
    public NewStoreSubContentModel advice;

    public String redirect;

    //开店要求清单
    public NewShopCheckListEntity newShopCheckList;

    /**
     * Only the values 0, 1 and 3 pass. Both 2 and the -1 that NewShopContentModel_TypeAdapter sets
     * when the JSON has no flag are rejected.
     */
    public boolean isFlagValid() {
        return flag == 0 || flag == 1 || flag == 3;
    }

    /**
     * True for 1 or 3 only, so 0 counts as valid but not active. The isFlagValid call cannot
     * change the result, because both 1 and 3 already pass it.
     */
    public boolean isFlagActive() {
        return isFlagValid() && (flag == 1 || flag == 3);
    }

    public NewShopContentModel() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Moving one line in
     * either method shifts every later read onto the wrong value.
     */
    protected NewShopContentModel(Parcel in) {
        flag = in.readInt();
        startTs = in.readLong();
        startTsOffsetInfo = in.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        endTs = in.readLong();
        endTsOffsetInfo = in.readParcelable(TimeOffsetInfoEntity.class.getClassLoader());
        content = in.readParcelable(NewStoreSubContentModel.class.getClassLoader());
        advice = in.readParcelable(NewStoreSubContentModel.class.getClassLoader());
        redirect = in.readString();
        newShopCheckList = in.readParcelable(NewShopCheckListEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flag);
        dest.writeLong(this.startTs);
        dest.writeParcelable(this.startTsOffsetInfo, flags);
        dest.writeLong(this.endTs);
        dest.writeParcelable(this.endTsOffsetInfo, flags);
        dest.writeParcelable(this.content, flags);
        dest.writeParcelable(this.advice, flags);
        dest.writeString(this.redirect);
        dest.writeParcelable(this.newShopCheckList, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewShopContentModel> CREATOR = new Creator<NewShopContentModel>() {
        @Override
        public NewShopContentModel createFromParcel(Parcel source) {
            return new NewShopContentModel(source);
        }

        @Override
        public NewShopContentModel[] newArray(int size) {
            return new NewShopContentModel[size];
        }
    };
}
