/*
 * Holds a delivery window's start and end as strings; toString prints both inside single quotes,
 * and a null prints as null.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class DeliveryTimeEntity {
    public String start;
    public String end;

    @Override
    public String toString() {
        return "DeliveryTimeEntity{start='" + this.start + '\'' + ", end='" + this.end + '\'' + '}';
    }
}
