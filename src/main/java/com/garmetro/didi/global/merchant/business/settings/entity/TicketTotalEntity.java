/*
 * Total line of a ticket: a text, an amount kept as a string, and bank text.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class TicketTotalEntity {
    public String text;
    public String amount;
    public String bankText;
}
