/*
 * Maps the "/storeManagePayMode" route to the pay-mode screen and supplies one page for tablets
 * and one for phones. Both pages pair a new PayModeView with a new PayModePresenter and differ
 * only in their base page class: a navigation sub-page on tablets and a plain MVP page on phones.
 * Any change to the view or presenter wiring must be made in both.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay;

import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

/**
 * @description 支付方式页面
 */
@RouterInterceptor
public class PayModePageDispatcher extends BiClientPageDispatcher {

    public PayModePageDispatcher() {
        // Registration happens in the constructor, so the route reaches this dispatcher only once
        // an instance exists.
        Router.register("/storeManagePayMode", this);
    }

    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    public static class PadPage extends BaseNavigationSubPagePad<PayModeContract.View, PayModeContract.Presenter> {

        @Override
        protected PayModeContract.View createV(View pageView) {
            return new PayModeView();
        }

        @Override
        protected PayModeContract.Presenter createP() {
            return new PayModePresenter();
        }
    }

    public static class AppPage extends BaseMvpPage<PayModeContract.View, PayModeContract.Presenter> {

        @Override
        protected PayModeContract.View createV(View pageView) {
            return new PayModeView();
        }

        @Override
        protected PayModeContract.Presenter createP() {
            return new PayModePresenter();
        }
    }
}
