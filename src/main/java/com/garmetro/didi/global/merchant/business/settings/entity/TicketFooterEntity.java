/*
 * Plain key and value string pair, held by TicketDetailEntity.footerInfo.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class TicketFooterEntity {
    public String value;
    public String key;
}
