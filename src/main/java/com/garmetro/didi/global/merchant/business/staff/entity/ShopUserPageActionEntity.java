/*
 * Holds one flag that tells whether a page action is allowed.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import android.annotation.SuppressLint;

@SuppressLint("MemberName")
public class ShopUserPageActionEntity {

    public boolean allowed;
}
