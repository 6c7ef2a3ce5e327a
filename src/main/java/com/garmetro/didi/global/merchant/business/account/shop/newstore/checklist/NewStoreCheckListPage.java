/*
 * Wires the new-store checklist screen into the MVP page base. The base asks createP and createV
 * for the presenter and view, and both go through overridable factory methods. The constructor
 * registers the page with the router under a fixed key.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore.checklist;

import android.view.View;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;

@RouterInterceptor
public class NewStoreCheckListPage extends BaseMvpPage {

    @Override
    protected MvpPresenter createP() {
        return createCheckListPresenter();
    }

    @Override
    protected MvpView createV(View decorView) {
        return createCheckListView(decorView);
    }

    public NewStoreCheckListPage() {
        Router.register("shopNewStoreCheckList", this);
    }

    /**
     * decorView is not used here; the view inflates its own layout.
     */
    protected NewStoreCheckListView createCheckListView(View decorView) {
        return new NewStoreCheckListView();
    }

    protected NewStoreCheckListPresenter createCheckListPresenter() {
        return new NewStoreCheckListPresenter();
    }
}
