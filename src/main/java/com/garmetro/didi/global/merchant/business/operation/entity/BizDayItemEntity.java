/*
 * Holds one business-hours rule: a list of begin/end time ranges together with either a list of
 * integer day units or a holiday string, plus an all-day rest flag. Its equals compares values
 * field by field instead of by identity, comparing each time range by its begin and end strings.
 * toString delegates to JsonUtils.toJson.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.didi.soda.nova.util.json.JsonUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 营业周期和营业单元
 */
@SuppressLint("MemberName")
@Keep
public class BizDayItemEntity {

    /**
     * 时间范围
     */
    public List<BizBeginEndEntity> bizTime;

    /**
     * 节假日
     */
    public String bizHoliday;

    /**
     * 全天休息
     */
    public boolean restAllDay;

    /**
     * 时间单元
     */
    public List<Integer> bizDay;

    public BizDayItemEntity() {
    }

    /**
     * Day-unit form: the lists are stored by reference, bizHoliday stays null and restAllDay stays
     * false.
     */
    public BizDayItemEntity(List<BizBeginEndEntity> bizTime, List<Integer> dateList) {
        this.bizTime = bizTime;
        this.bizDay = dateList;
    }

    /**
     * Holiday form: bizDay stays null, which equals treats as matching only another null bizDay.
     */
    public BizDayItemEntity(List<BizBeginEndEntity> bizTime, String bizHoliday, boolean restAllDay) {
        this.bizTime = bizTime;
        this.bizHoliday = bizHoliday;
        this.restAllDay = restAllDay;
    }

    /**
     * 重写eq函数用于自定义对比规则
     */
    @Override
    @SuppressLint("ReturnCount")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Precondition for what follows: both bizTime lists must be non-null and every range's
        // begin and end non-null, because they are dereferenced without checks.
        BizDayItemEntity bizDayItemEntity = (BizDayItemEntity) o;
        // 校验数据量
        if (bizTime.size() != bizDayItemEntity.bizTime.size() || (bizDay == null ? bizDayItemEntity.bizDay != null
                : bizDayItemEntity.bizDay == null || bizDay.size() != bizDayItemEntity.bizDay.size())) {
            return false;
        }

        // 校验营业时间段 (逐个对比起止时间)
        for (int i = 0; i < bizTime.size(); i++) {
            if (!bizTime.get(i).begin.equals(bizDayItemEntity.bizTime.get(i).begin)) {
                return false;
            }
            if (!bizTime.get(i).end.equals(bizDayItemEntity.bizTime.get(i).end)) {
                return false;
            }
        }

        // 校验周期 (逐个对比)
        for (int i = 0; bizDay != null && i < bizDay.size(); i++) {
            if (!(bizDay.get(i)).equals(bizDayItemEntity.bizDay.get(i))) {
                return false;
            }
        }

        if (bizHoliday == null ? bizDayItemEntity.bizHoliday != null : !bizHoliday.equals(bizDayItemEntity.bizHoliday)) {
            return false;
        }

        // Only reached once time ranges, day units and holiday all match.
        return restAllDay == bizDayItemEntity.restAllDay;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{bizTime, bizDay, bizHoliday, restAllDay});
    }

    /**
     * 重写toString函数用于数据的收集输出
     */
    @NonNull
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
