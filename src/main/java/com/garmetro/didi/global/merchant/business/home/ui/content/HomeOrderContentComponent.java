/*
 * Home-page variant of the order-detail content component. It builds on the base component from
 * the given parent, and its only change is returning a HomeOrderContentPresenter from
 * createPresenter.
 */
package com.garmetro.didi.global.merchant.business.home.ui.content;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garmetro.didi.global.merchant.business.order.ui.detail.content.NewOrderContentComponent;
import com.garmetro.didi.global.merchant.business.order.ui.detail.content.NewOrderContentContract;

/**
 * Description：首页订单详情内容Component
 */
public class HomeOrderContentComponent extends NewOrderContentComponent {

    public HomeOrderContentComponent(@NonNull ViewGroup parent) {
        super(parent);
    }

    /**
     * The base component calls this to obtain its presenter, and each call returns a new
     * HomeOrderContentPresenter.
     */
    @Override
    protected NewOrderContentContract.Presenter createPresenter() {
        return new HomeOrderContentPresenter();
    }
}
