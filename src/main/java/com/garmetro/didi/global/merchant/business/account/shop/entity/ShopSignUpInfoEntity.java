/*
 * Holds an activity's type name, name and intro text as public strings.
 */
package com.garmetro.didi.global.merchant.business.account.shop.entity;

public class ShopSignUpInfoEntity {
    public String actTypeName;
    public String actName;
    public String introText;
}
