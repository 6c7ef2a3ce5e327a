/*
 * Plain title and value string pair, held by TicketDetailEntity.header.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class TicketHeaderEntity {
    public String title;
    public String value;
}
