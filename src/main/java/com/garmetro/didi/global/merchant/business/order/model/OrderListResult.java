/*
 * Holds one page of history rows with the page count, plus a version marker that hasValidSummary
 * checks to pick the row style.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import com.garmetro.didi.global.merchant.business.common.entity.GuideVersion;

import java.util.List;

/**
 * A page of the order history.
 */
public class OrderListResult {
    public List<OrderListItemEntity> orderList;
    public int totalPage;
    public GuideVersion gatedLaunch;

    /** The rows come with their new-style summary ("v2"). */
    public boolean hasValidSummary() {
        return gatedLaunch != null && gatedLaunch.isV2();
    }
}
