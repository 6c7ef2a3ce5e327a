/*
 * Plain holder for a contractor's name and phone number.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common.model;

public class ContractorInfoEntity {
    /**
     * 签约人们姓名
     */
    public String name;

    /**
     * 签约人手机号
     */
    public String phone;

}
