/*
 * Holds one string key together with its string value.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class KeyValueEntity {
    public String key;
    public String value;
}
