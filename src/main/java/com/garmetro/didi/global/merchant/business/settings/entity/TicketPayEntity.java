/*
 * Payment block of a ticket: plain strings for texts, the button and the bank name, plus four
 * TicketTextEntity blocks for top, bottom, left and right.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class TicketPayEntity {
    public String subheader;
    public String desc;
    public String buttonUrl;
    public String tip;
    public TicketTextEntity rightInfo;
    public TicketTextEntity bottomInfo;
    public TicketTextEntity topInfo;
    public TicketTextEntity leftInfo;
    public String buttonText;
    public String bankName;
}
