/*
 * Plain data holder for one time range: two long times, two date strings and a timezone string.
 */
package com.garmetro.didi.global.merchant.business.statistics.model;

import android.annotation.SuppressLint;

@SuppressLint("MemberName")
public class StatisticsTaskInfoTimeEntity {
    public long startTime;
    public long endTime;
    public String startDate;
    public String endDate;
    public String timezone;
}
