/*
 * Holds one page of search results as raw row entities, plus a version marker that hasAction
 * checks to pick the row style.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import com.garmetro.didi.global.merchant.business.common.entity.GuideVersion;

import java.util.List;

/**
 * A page of order search results.
 */
public class OrderListModel {
    public List<OrderListItemEntity> items;
    public GuideVersion actionInfo;

    /** The results come with their new-style rows ("v2"). */
    public boolean hasAction() {
        return actionInfo != null && actionInfo.isV2();
    }
}
