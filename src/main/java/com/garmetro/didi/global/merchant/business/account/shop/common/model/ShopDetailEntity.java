package com.garmetro.didi.global.merchant.business.account.shop.common.model;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("MemberName")
public class ShopDetailEntity implements Cloneable {

    public String name;
    public String logo;
    public String addr;
    public String headImg;
    public String storeFaceUrl;
    public String surroundingsUrl;
    public String buildingEntranceUrl;

    public List<String> taxPics;

    public String taxId;

    /**
     * 店铺地址描述
     */
    public String addressDesc;

    @Deprecated
    public String addressUrl;

    public String addrLinkForUpdate;

    /**
     * Delegates to copy(), which catches the failure, so no exception reaches the caller.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * This is a shallow copy: taxPics is the same list object in both copies. It never returns
     * null. If cloning throws, an empty entity is returned without the fields.
     */
    public ShopDetailEntity copy() {
        ShopDetailEntity result;
        try {
            result = (ShopDetailEntity)super.clone();
        } catch (Exception e) {
            result = new ShopDetailEntity();
            e.printStackTrace();
        }
        return result;
    }

    /**
     * taxPics and taxId are not included.
     */
    @Override
    public String toString() {
        return "ShopDetailEntity{" +
                "name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", addr='" + addr + '\'' +
                ", headImg='" + headImg + '\'' +
                ", storeFaceUrl='" + storeFaceUrl + '\'' +
                ", surroundingsUrl='" + surroundingsUrl + '\'' +
                ", buildingEntranceUrl='" + buildingEntranceUrl + '\'' +
                ", addressDesc='" + addressDesc + '\'' +
                ", addressUrl='" + addressUrl + '\'' +
                ", addrLinkForUpdate='" + addrLinkForUpdate + '\'' +
                '}';
    }
}
