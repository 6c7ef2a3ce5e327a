/*
 * Holds a list of selling time windows, each given as begin and end strings.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import java.util.List;

/**
 * 开售时间实体
 */
public class DishesSellInfoEntity {

    public List<DishesSellTimeEntity> sellTimes;

    public static class DishesSellTimeEntity {
        public String begin;
        public String end;
    }

}
