/*
 * Adds a notification's title, body and image URL to the base code and message fields.
 */
package com.garmetro.didi.global.merchant.common.push.model;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class PushMessageEntity extends PushBaseEntity {
    public String body;
    public String imageUrl;
    public String title;
}
