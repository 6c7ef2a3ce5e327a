/*
 * Plain data holder for one ticket body entry: link, integer type, color, icon and text.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class TicketBodyEntity {
    public String link;
    public int type;
    public String color;
    public String icon;
    public String text;
}
