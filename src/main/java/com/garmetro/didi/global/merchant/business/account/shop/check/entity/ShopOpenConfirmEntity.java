/*
 * Three display strings and an int, read and written by ShopOpenConfirmEntity_TypeAdapter.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.entity;

public class ShopOpenConfirmEntity {

    // 提示
    public String tips;
    // 确认开店按钮
    public String sureText;
    // 取消按钮
    public String cancelText;
    // 营业时间
    public int inBizTime;
}
