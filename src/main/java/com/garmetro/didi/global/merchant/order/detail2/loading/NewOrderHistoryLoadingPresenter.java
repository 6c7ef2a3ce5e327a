/*
 * Loading presenter for a historical order. On creation it reads the "orderId" argument, binds the
 * order model for that id to handleOrderState, and then passes the id to OrderDomain through
 * loadOrder.
 */
package com.garmetro.didi.global.merchant.order.detail2.loading;

import android.annotation.SuppressLint;

import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.ui.detail.loading.OrderLoadingPresenter;

@SuppressLint("TypeName")
public class NewOrderHistoryLoadingPresenter extends OrderLoadingPresenter {

    private String orderId;

    @Override
    public void onCreate() {
        super.onCreate();
        // The order matters: the id must be set before the binding and before loadOrder use it.
        readOrderId();
        OrderDomain.bindOrderModelByIds(getScopeContext(), orderId, null, this::handleOrderState);
        // Runs after the binding is in place, so handleOrderState is already registered when the
        // ids are updated.
        loadOrder();
    }

    @Override
    public void loadOrder() {
        // Replaces the base loading with a plain id update, passing null as the second id.
        OrderDomain.updateOrderIds(orderId, null);
    }

    private void readOrderId() {
        orderId = getScopeContext().getArguments().getString("orderId");
    }
}
