/*
 * Holds a status code and two nullable number strings. The Status annotation is source-only and
 * has no elements, so nothing limits status at run time.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint("MemberName")
public class OrderProtectionNumResultEntity {

    public int status;

    @Nullable
    public String protectionNumber;

    @Nullable
    public String bindNumber;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }
}
