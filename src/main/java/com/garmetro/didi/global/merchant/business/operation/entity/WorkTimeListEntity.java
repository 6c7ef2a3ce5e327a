/*
 * Wraps a list of per-day work times, each one a BizDayItemEntity2.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint({"MemberName"})
public class WorkTimeListEntity {
    public List<BizDayItemEntity2> days;
}
