package com.garmetro.didi.global.merchant.business.dishes.model;

import android.annotation.SuppressLint;

/**
 * Plain field holder. No value is checked or normalised here.
 */
@SuppressLint("MemberName")
public class DishesTagEntity {
    public int type;
    public String name;
    public long timestamp;
}
