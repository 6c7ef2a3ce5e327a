/*
 * Content presenter for a historical order. It reads the order id from the scope arguments, binds
 * the order model for that id to showOrderData, and fixes the available actions to 3 and 4 and the
 * status to 3.
 */
package com.garmetro.didi.global.merchant.order.detail2.content;

import android.annotation.SuppressLint;

import com.garmetro.didi.global.merchant.business.order.domain.OrderDomain;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.NewOrderContentPresenter;

import java.util.Arrays;
import java.util.List;

@SuppressLint("TypeName")
public class NewOrderHistoryContentPresenter extends NewOrderContentPresenter {

    private String orderId;

    @Override
    protected List<Integer> getAvailableActions() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(3, 4);
    }

    @Override
    protected void initHelpers() {
        // The id must be read first; otherwise the binding is made with a null id.
        readOrderId();
        // The second id is passed as null; only orderId identifies the order here.
        OrderDomain.bindOrderModelByIds(getScopeContext(), orderId, null, this::showOrderData);
    }

    private void readOrderId() {
        orderId = getScopeContext().getArguments().getString("orderId");
    }

    @Override
    protected int getOrderStatus() {
        // Always 3, whatever the loaded order data holds.
        return 3;
    }
}
