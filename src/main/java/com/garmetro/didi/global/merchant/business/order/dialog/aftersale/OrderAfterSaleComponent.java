/*
 * Wires the after-sale dialog's MVP pair into a container: the base component asks for a view and
 * a presenter, and this supplies an OrderAfterSaleView and an OrderAfterSalePresenter, handing the
 * callback from the dialog on to the presenter.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.aftersale;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;
import com.garmetro.didi.global.merchant.business.order.action.ActionCallback;

public class OrderAfterSaleComponent extends BaseMvpComponent<OrderAfterSaleContract.View, OrderAfterSaleContract.Presenter> {
    private ActionCallback orderAction;

    public OrderAfterSaleComponent(@NonNull ViewGroup container, ActionCallback orderAction) {
        super(container);
        this.orderAction = orderAction;
    }

    @Override
    protected OrderAfterSaleContract.View createView() {
        return new OrderAfterSaleView();
    }

    @Override
    protected OrderAfterSaleContract.Presenter createPresenter() {
        return new OrderAfterSalePresenter(orderAction);
    }
}
