/*
 * Holds the shop id of a restart push; toString prints it in single quotes.
 */
package com.garmetro.didi.global.merchant.common.push.model;

public class PushShopRestartEntity {
    public String shopId;

    @Override
    public String toString() {
        return "PushShopRestartEntity{shopId='" + this.shopId + '\'' + '}';
    }
}
