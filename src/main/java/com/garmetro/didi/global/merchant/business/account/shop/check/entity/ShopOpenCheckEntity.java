/*
 * Holds one shop-opening check response: a result code, a notice flag, a suggested time, a title,
 * a phone string and the check items. Two helpers turn the int codes into booleans.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint({"MemberName"})
public class ShopOpenCheckEntity {

    //检验结果 0 ：通过 1：不通过
    public int checkResult;
    //BD的电话号码
    public String bdPhone;
    // 0：不显示，1：显示
    int isShowNotice;
    //预估生产时长
    public int suggestProduceTime;
    //检验项的列表
    public List<ShopOpenCheckItemModel> itemList;
    //开店检验的title
    public String title;

    // True only for 0, so the adapter's -1 default for a missing code counts as not passed.
    public boolean isCheckPassed() {
        return checkResult == 0;
    }

    // True only for 1, so the -1 default means no notice.
    public boolean isNoticeShown() {
        return isShowNotice == 1;
    }

    @Override
    public String toString() {
        return "ShopOpenCheckEntity{" +
                "title='" + title + '\'' +
                ", bdPhone='" + bdPhone + '\'' +
                ", isShowNotice=" + isShowNotice +
                ", checkResult=" + checkResult +
                ", itemList=" + itemList +
                ",suggestProduceTime=" + suggestProduceTime +
                '}';
    }
}
