/*
 * Plain label and value string pair, held by TicketDetailEntity.tip.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class TicketTipEntity {
    public String label;
    public String value;
}
