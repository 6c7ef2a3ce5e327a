/*
 * Holds a single enabled flag for a user's status.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import android.annotation.SuppressLint;

@SuppressLint("MemberName")
public class ShopUserStatusEntity {
    public boolean enabled;
}
