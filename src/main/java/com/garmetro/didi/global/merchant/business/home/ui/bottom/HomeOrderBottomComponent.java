/*
 * Home-page variant of the order-detail bottom component. It builds on the base component from the
 * given parent ViewGroup, and its only change is supplying a HomeOrderBottomPresenter as the
 * presenter.
 */
package com.garmetro.didi.global.merchant.business.home.ui.bottom;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garmetro.didi.global.merchant.business.order.ui.detail.bottom.NewOrderBottomComponent;
import com.garmetro.didi.global.merchant.business.order.ui.detail.bottom.NewOrderBottomContract;

/**
 * Description：首页订单详情底部Component
 */
public class HomeOrderBottomComponent extends NewOrderBottomComponent {

    public HomeOrderBottomComponent(@NonNull ViewGroup parent) {
        super(parent);
    }

    /**
     * The base component calls this to obtain its presenter, and each call returns a new
     * HomeOrderBottomPresenter.
     */
    @Override
    protected NewOrderBottomContract.Presenter createPresenter() {
        return new HomeOrderBottomPresenter();
    }

}
