/*
 * Wraps the list of phone entries for one shop.
 */
package com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model;

import java.util.List;

public class ShopPhoneEntity {
    public List<ShopPhoneItemEntity> shopPhone;
}
