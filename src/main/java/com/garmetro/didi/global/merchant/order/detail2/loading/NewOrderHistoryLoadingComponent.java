/*
 * Loading component for the historical order detail page. It reuses OrderLoadingComponent but
 * builds NewOrderHistoryLoadingPresenter through newPresenter, so subclasses can swap the
 * presenter by overriding that method.
 */
package com.garmetro.didi.global.merchant.order.detail2.loading;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.garmetro.didi.global.merchant.business.order.ui.detail.loading.OrderLoadingComponent;
import com.garmetro.didi.global.merchant.business.order.ui.detail.loading.OrderLoadingContract;

@SuppressLint("TypeName")
public class NewOrderHistoryLoadingComponent extends OrderLoadingComponent {

    @Override
    protected MvpPresenter createPresenter() {
        // Returns the typed contract presenter as the MvpPresenter the base class expects.
        return newPresenter();
    }

    public NewOrderHistoryLoadingComponent(@NonNull ViewGroup parent) {
        super(parent);
    }

    protected OrderLoadingContract.Presenter newPresenter() {
        return new NewOrderHistoryLoadingPresenter();
    }
}
