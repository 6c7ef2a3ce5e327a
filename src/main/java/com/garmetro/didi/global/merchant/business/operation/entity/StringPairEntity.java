/*
 * Holds two related strings named first and second.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class StringPairEntity {
    public String first;
    public String second;
}
