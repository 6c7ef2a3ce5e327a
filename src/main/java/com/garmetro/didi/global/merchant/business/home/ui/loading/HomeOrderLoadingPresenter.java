/*
 * Order loading presenter for the home screen: after the base setup it feeds order model changes
 * from OrderDomain into handleOrderState, bound to this presenter's scope.
 */
package com.garmetro.didi.global.merchant.business.home.ui.loading;

import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.ui.detail.loading.OrderLoadingPresenter;

public class HomeOrderLoadingPresenter extends OrderLoadingPresenter {

    @Override
    public void onCreate() {
        super.onCreate();

        OrderDomain.bindOrderModel(getScopeContext(), this::handleOrderState);
    }

    @Override
    public void loadOrder() {
        // Instead of fetching an order, loading here clears the current order selection in
        // OrderDomain.
        OrderDomain.clearOrderSelection();
    }
}
