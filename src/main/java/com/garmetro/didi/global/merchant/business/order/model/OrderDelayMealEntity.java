/*
 * Plain data holder with public fields for a delay limit, a minutes value, and a list of
 * text-and-time items.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.List;

public class OrderDelayMealEntity {

    public static class OrderDelayItemEntity {
        public String text;
        public int time;
    }

    public int delayLimit;
    public List<OrderDelayItemEntity> delayItems;
    public int delayMinutes;
}
