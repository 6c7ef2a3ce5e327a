/*
 * Parcelable model of one sidebar navigation entry, holding an id, a local drawable icon, a
 * network icon string, a display name, a jump link and a badge count. The parcel format and
 * equals/hashCode cover all six fields. The JSON adapter covers every field except the drawable
 * icon.
 */
package com.garmetro.didi.global.merchant.business.navigation.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

/**
 * description : 侧边栏导航子项Item
 */
@SuppressLint("MemberName")
public class NavigationItemModel implements Parcelable {

    // 功能标识
    public String id;

    // 功能图标
    @DrawableRes
    public int icon;

    // 网络图标
    public String realIcon;

    // 功能名称
    public String name;

    // 功能跳转页面链接
    public String url;

    // 数字红点
    public int redNum;

    public NavigationItemModel() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: id, icon, realIcon, name,
     * url, redNum. Changing one side without the other shifts every later value.
     */
    protected NavigationItemModel(Parcel in) {
        id = in.readString();
        icon = in.readInt();
        realIcon = in.readString();
        name = in.readString();
        url = in.readString();
        redNum = in.readInt();
    }

    /**
     * Zero and negative counts mean no badge. This includes the -1 the JSON adapter sets when
     * redNum is absent.
     */
    public boolean hasRedNum() {
        return redNum > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(icon);
        dest.writeString(realIcon);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeInt(redNum);
    }

    public static final Creator<NavigationItemModel> CREATOR = new Creator<NavigationItemModel>() {
        @Override
        public NavigationItemModel createFromParcel(Parcel in) {
            return new NavigationItemModel(in);
        }

        @Override
        public NavigationItemModel[] newArray(int size) {
            return new NavigationItemModel[size];
        }
    };

    @SuppressLint("ReturnCount")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // NavigationItemModel.
        if (o == null || getClass() != o.getClass()) return false;

        NavigationItemModel that = (NavigationItemModel) o;

        if (icon != that.icon) return false;
        if (redNum != that.redNum) return false;
        // Strings are compared null-safely: two nulls count as equal, while a null and a non-null
        // value count as different.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (realIcon != null ? !realIcon.equals(that.realIcon) : that.realIcon != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with a multiply-by-31 chain, so equal objects
        // hash alike. With every string null, icon 0 and redNum 2, each step stays 0 until the
        // last, giving 31*0+2 = 2.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + icon;
        result = 31 * result + (realIcon != null ? realIcon.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + redNum;
        return result;
    }

    @Override
    public String toString() {
        return "NavigationItemModel{" +
                "id='" + id + '\'' +
                ", icon=" + icon +
                ", realIcon='" + realIcon + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", redNum=" + redNum +
                '}';
    }
}
