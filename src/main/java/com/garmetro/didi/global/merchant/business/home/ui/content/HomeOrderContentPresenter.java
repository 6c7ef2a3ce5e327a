/*
 * Content presenter for the home order detail. It sends OrderDomain's order model in this scope to
 * showOrderData, and it answers the base class's hooks with a fixed action list and OrderDomain's
 * current status.
 */
package com.garmetro.didi.global.merchant.business.home.ui.content;

import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.NewOrderContentPresenter;

import java.util.Arrays;
import java.util.List;

/**
 * 订单详情 -详情
 */
public class HomeOrderContentPresenter extends NewOrderContentPresenter {

    @Override
    protected void initHelpers() {
        OrderDomain.bindOrderModel(getScopeContext(), this::showOrderData);
    }

    /**
     * Fixed list of action ids 1 to 4. Arrays.asList returns a fixed-size list, so callers cannot
     * add or remove entries.
     */
    @Override
    protected List<Integer> getAvailableActions() {
        return Arrays.asList(1, 2, 3, 4);
    }

    @Override
    protected int getOrderStatus() {
        return OrderDomain.getOrderStatus();
    }

}
