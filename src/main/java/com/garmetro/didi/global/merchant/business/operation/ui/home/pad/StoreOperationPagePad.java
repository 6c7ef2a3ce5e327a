/*
 * Tablet page for the store management hub: the base navigation page's createP and createV hooks
 * hand off to createPresenterPad and createViewPad, which build a StoreOperationPresenterPad and a
 * StoreOperationViewPad tied to this page; a subclass can override either protected method to swap
 * that part.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.home.pad;

import android.view.View;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationPagePad;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationViewPad;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.NavigationPresenterPad;

public class StoreOperationPagePad extends BaseNavigationPagePad {

    @Override
    protected MvpPresenter createP() {
        return createPresenterPad();
    }

    @Override
    protected MvpView createV(View view) {
        return createViewPad(view);
    }

    protected BaseNavigationViewPad createViewPad(View rootView) {
        return new StoreOperationViewPad(this);
    }

    protected NavigationPresenterPad createPresenterPad() {
        return new StoreOperationPresenterPad();
    }

}
