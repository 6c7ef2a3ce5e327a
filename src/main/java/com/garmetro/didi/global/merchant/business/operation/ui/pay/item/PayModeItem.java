/*
 * Wraps a PayModeEntity and exposes its name and logo fields for PayItemModeBinder.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.item;

import android.annotation.SuppressLint;

import com.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity;

@SuppressLint("MemberName")
public class PayModeItem implements PayItem {
    /**
     * This is not checked for null, so calling getName or getLogoUrl on an item built with null
     * throws NullPointerException.
     */
    private PayModeEntity entity;

    public PayModeItem(PayModeEntity entity) {
        this.entity = entity;
    }

    public String getName() {
        return entity.name;
    }

    public String getLogoUrl() {
        return entity.logo;
    }
}
