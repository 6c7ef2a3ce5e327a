/*
 * Wraps a PayGroupEntity, exposing its title as the name and its subtitle as the description.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay.item;

import android.annotation.SuppressLint;

import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupEntity;

@SuppressLint("MemberName")
public class PayTitleItem implements PayItem {
    /**
     * This is not null-checked; both getters dereference it, so a null entity throws on access.
     */
    private PayGroupEntity entity;

    public PayTitleItem(PayGroupEntity entity) {
        this.entity = entity;
    }

    public String getName() {
        return entity.title;
    }

    public String getDescription() {
        return entity.subtitle;
    }
}
