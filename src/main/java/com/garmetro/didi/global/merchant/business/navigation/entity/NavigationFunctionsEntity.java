/*
 * Parcelable holder for the list of sidebar navigation items. The parcel carries only that list:
 * writeToParcel writes it with writeTypedList, and the Parcel constructor reads it back element by
 * element through NavigationItemModel.CREATOR, so both sides must stay in step.
 */
package com.garmetro.didi.global.merchant.business.navigation.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NavigationFunctionsEntity implements Parcelable {

    /**
     * The JSON adapter stores this field under the key "list", not "funcItems".
     */
    @SuppressLint("MemberName")
    public List<NavigationItemModel> funcItems;

    public NavigationFunctionsEntity() {
    }

    protected NavigationFunctionsEntity(Parcel in) {
        funcItems = in.createTypedArrayList(NavigationItemModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(funcItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NavigationFunctionsEntity> CREATOR = new Creator<NavigationFunctionsEntity>() {
        @Override
        public NavigationFunctionsEntity createFromParcel(Parcel in) {
            return new NavigationFunctionsEntity(in);
        }

        @Override
        public NavigationFunctionsEntity[] newArray(int size) {
            return new NavigationFunctionsEntity[size];
        }
    };

    @Override
    public String toString() {
        return "NavigationFunctionsEntity{" +
                "funcItems=" + funcItems +
                '}';
    }
}
