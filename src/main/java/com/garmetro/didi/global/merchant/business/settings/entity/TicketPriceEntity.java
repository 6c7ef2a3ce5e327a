/*
 * One price line: amount and display kept as text, a name, a currency, a unit and an integer
 * count.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class TicketPriceEntity {
    public String amount;
    public int count;
    public String display;
    public String name;
    public String currency;
    public String unit;
}
