/*
 * Groups a named schedule into lists of working-day and holiday entries, each one a
 * BizDayItemEntity.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint({"MemberName"})
public class BusinessHoursEntity {
    public String name;
    public List<BizDayItemEntity> workDays;
    public List<BizDayItemEntity> holidays;
}
