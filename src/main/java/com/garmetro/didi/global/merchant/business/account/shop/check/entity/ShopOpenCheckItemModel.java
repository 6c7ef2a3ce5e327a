/*
 * Holds one check item's display texts, link and integer type.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check.entity;

public class ShopOpenCheckItemModel implements ShopOpenCheckBase {
    // 按钮说明
    public String button;
    // 是否需要显示hint 1：显示
    public int type;
    // 跳转链接
    public String link;
    // 说明
    public String text;
    // 详细内容
    public String hint;

    /**
     * Only exactly 1 is true; the adapter default of -1 is false.
     */
    public boolean isTypeEnabled() {
        return type == 1;
    }
}
