/*
 * Holds an integer range as its min and max bounds.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import android.annotation.SuppressLint;

@SuppressLint("MemberName")
public class DishesRangeEntity {
    public int min;
    public int max;
}
