/*
 * Hosts the home screen: it registers itself with the router, builds a HomeView and a
 * HomePresenter, and serves as the component controller that the view fills in onCreate. It also
 * lends its dialog controller to OrderDialogUtil for as long as the page lives.
 */
package com.garmetro.didi.global.merchant.business.home.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Component;
import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.business.order.util.OrderDialogUtil;
import com.garmetro.didi.global.merchant.common.interceptor.HomeInterceptor;

/**
 * 首页Page
 */
@RouterInterceptor(value = HomeInterceptor.class)
public class HomePage extends BaseMvpPage implements HomeContract.IComponentController {

    public HomePage() {
        Router.register("/main", this);
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        ((HomeContract.View) getLogicView()).setupComponent(this);
        OrderDialogUtil.setDialogController(getDialogController());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the setDialogController call made in onCreate.
        OrderDialogUtil.clearDialogController();
    }

    @Override
    protected MvpView createV(View view) {
        return createView(view);
    }
    @Override
    protected MvpPresenter createP() {
        return createPresenter();
    }

    /**
     * This hook can be overridden; the layout view passed in is not used.
     */
    protected HomeContract.View createView(View view) {
        return new HomeView();
    }

    protected HomeContract.Presenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void add(@NonNull Component component) {
        addComponent(component);
    }
}
