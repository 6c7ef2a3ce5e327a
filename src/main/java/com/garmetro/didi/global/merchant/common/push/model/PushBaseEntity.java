/*
 * Base reply fields: a nullable integer code and a message string.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class PushBaseEntity {
    public Integer code;
    public String message;
}
