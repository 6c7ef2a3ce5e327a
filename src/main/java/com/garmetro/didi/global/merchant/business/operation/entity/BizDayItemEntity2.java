/*
 * Holds one weekday's hours as a day number, start and end hour and minute, and start and end time
 * text.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class BizDayItemEntity2 {
    public int dayOfWeek;
    public int endHour;
    public int endMinute;
    public String endTime;
    public int startHour;
    public int startMinute;
    public String startTime;
}
