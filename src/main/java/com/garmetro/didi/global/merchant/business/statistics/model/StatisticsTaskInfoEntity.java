/*
 * Plain data holder for one statistics task: two long identifiers, a text field and its list of
 * time ranges.
 */
package com.garmetro.didi.global.merchant.business.statistics.model;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("MemberName")
public class StatisticsTaskInfoEntity {
    public long taskId;
    public long businessId;
    public String businessExt;
    public List<StatisticsTaskInfoTimeEntity> timeRanges;
}
