/*
 * Public holder pairing a qualification name with its list of picture strings.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common.model;

import java.util.List;

public class ShopDocEntity {

    /**
     * 资质名称
     */
    public String name;

    public List<String> pics;

}
