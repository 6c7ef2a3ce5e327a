/*
 * Home-screen variant of the order loading component: it keeps everything OrderLoadingComponent
 * does with the given parent view and only swaps in HomeOrderLoadingPresenter as the presenter it
 * creates.
 */
package com.garmetro.didi.global.merchant.business.home.ui.loading;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garmetro.didi.global.merchant.business.order.ui.detail.loading.OrderLoadingComponent;
import com.garmetro.didi.global.merchant.business.order.ui.detail.loading.OrderLoadingContract;

public class HomeOrderLoadingComponent extends OrderLoadingComponent {
    public HomeOrderLoadingComponent(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected OrderLoadingContract.Presenter createPresenter() {
        return new HomeOrderLoadingPresenter();
    }
}
