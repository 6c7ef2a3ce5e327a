/*
 * Holds the data for one IM session between the b-side and c-side users of an order, as plain
 * public fields. isImEnabled turns the numeric flag into a boolean. equals, hashCode and toString
 * all cover the same seven fields, so two instances that agree on every field compare equal and
 * hash alike.
 */
package com.garmetro.didi.global.merchant.common.im.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

/**
 * ImInfo
 */
@SuppressLint("MemberName")
public class ImSessionInfo {
    //im与c端的签名秘钥
    public String secret;
    //im开关标识位 0为关闭，1为打开
    public int imFlag;
    //订单的id
    public String orderId;
    //b端的uid
    public String bUid;
    //c端的uid
    public String cUid;
    //c端的昵称
    public String cNickName;
    //c端的头像
    public String cHeadLogo;

    /**
     * Only the exact value 1 counts as enabled; 0 and any other number, such as 2 or -1, return
     * false.
     */
    public boolean isImEnabled() {
        return imFlag == 1;
    }

    @SuppressLint("ReturnCount")
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        ImSessionInfo that = (ImSessionInfo) o;

        if (imFlag != that.imFlag) { return false; }
        // Each String field is compared null-safely: two nulls match, but a null against a
        // non-null value does not.
        if (secret != null ? !secret.equals(that.secret) : that.secret != null) { return false; }
        if (bUid != null ? !bUid.equals(that.bUid) : that.bUid != null) { return false; }
        if (cUid != null ? !cUid.equals(that.cUid) : that.cUid != null) { return false; }
        if (cNickName != null ? !cNickName.equals(that.cNickName) : that.cNickName != null) { return false; }
        if (cHeadLogo != null ? !cHeadLogo.equals(that.cHeadLogo) : that.cHeadLogo != null) { return false; }
        return orderId != null ? orderId.equals(that.orderId) : that.orderId == null;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, in a fixed order with multiplier 31, so
        // equal objects get equal hashes; a null field adds 0.
        int result = secret != null ? secret.hashCode() : 0;
        result = 31 * result + imFlag;
        result = 31 * result + (bUid != null ? bUid.hashCode() : 0);
        result = 31 * result + (cUid != null ? cUid.hashCode() : 0);
        result = 31 * result + (cNickName != null ? cNickName.hashCode() : 0);
        result = 31 * result + (cHeadLogo != null ? cHeadLogo.hashCode() : 0);
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "secret is " + secret + ", imFlag is " + imFlag + ", orderId is " + orderId + ", bUid is " + bUid
                + ", cUid is " + cUid + ", cNickName is " + cNickName + ", cHeadLogo is " + cHeadLogo;
    }
}
