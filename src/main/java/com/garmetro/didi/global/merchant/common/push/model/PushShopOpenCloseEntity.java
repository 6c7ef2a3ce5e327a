/*
 * Describes a shop open or close push through a type, shop name and deprecated numeric status.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import com.garmetro.didi.global.merchant.common.push.listeners.PushShopOpenCloseListener;

public class PushShopOpenCloseEntity {
    @Deprecated
    public int status;
    @PushShopOpenCloseListener.Type
    public String type;

    public String shopName;
}
