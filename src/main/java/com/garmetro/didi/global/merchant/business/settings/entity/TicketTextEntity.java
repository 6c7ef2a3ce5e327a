/*
 * Plain text block of title, value, hint, label and content strings, used four times by
 * TicketPayEntity.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class TicketTextEntity {
    public String title;
    public String value;
    public String hint;
    public String label;
    public String content;
}
