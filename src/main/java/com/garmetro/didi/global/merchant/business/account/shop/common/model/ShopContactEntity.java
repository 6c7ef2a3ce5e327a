/*
 * Serializable holder for one shop contact entry: a title, its content, a list of tip strings and
 * an int type whose allowed values are marked by the source-only Type annotation.
 */
package com.garmetro.didi.global.merchant.business.account.shop.common.model;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@SuppressLint({"MemberName", "Serializable"})
public class ShopContactEntity implements Serializable {
    public String content;
    public List<String> tips;
    public String title;
    /** One of {@link Type}. */
    public int type;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
