/*
 * Integer flag where only 1 counts as on; toInt gives 1 or 0, which isOn reads back.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class IntFlag {
    public int value;

    public boolean isOn() {
        return value == 1;
    }

    public static int toInt(boolean flag) {
        return flag ? 1 : 0;
    }
}
