/*
 * Registers the "/shopOpenCheck" route. It builds the phone or tablet page, and each page pairs a
 * ShopOpenCheckView with a ShopOpenCheckPresenter.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check;

import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;

@RouterInterceptor
public class ShopOpenCheckPageDispatcher extends BiClientPageDispatcher {

    /**
     * The route is registered in the constructor, so it is reachable only after an instance
     * exists. Each new instance calls Router.register again.
     */
    public ShopOpenCheckPageDispatcher() {
        Router.register("/shopOpenCheck", this);
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    /**
     * AppPage and PadPage build the same view and presenter classes. The layout difference is
     * chosen inside ShopOpenCheckView when it is created.
     */
    public static class AppPage extends BaseMvpPage<ShopOpenCheckContract.View, ShopOpenCheckContract.Presenter> {
        @Override
        protected ShopOpenCheckContract.View createV(View pageView) {
            return new ShopOpenCheckView();
        }

        @Override
        protected ShopOpenCheckContract.Presenter createP() {
            return new ShopOpenCheckPresenter();
        }
    }

    public static class PadPage extends BaseMvpPage<ShopOpenCheckContract.View, ShopOpenCheckContract.Presenter> {
        @Override
        protected ShopOpenCheckContract.View createV(View pageView) {
            return new ShopOpenCheckView();
        }

        @Override
        protected ShopOpenCheckContract.Presenter createP() {
            return new ShopOpenCheckPresenter();
        }
    }
}
