package com.garmetro.didi.global.merchant.business.operation.entity;

import androidx.annotation.Keep;

/**
 * 营业时间段
 */
@Keep
public class BizBeginEndEntity {
    /**
     * 起始时间
     */
    public String begin;
    /**
     * 结束时间
     */
    public String end;
}
