/*
 * Registers the "/storeManageMealTime" route and builds the meal-time page for it. A tablet gets
 * PadPage, built on the pad navigation sub-page base, and a phone gets AppPage. Each creates a new
 * ServeMealView and ServeMealPresenter, so the logic is shared and only the page container
 * differs.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving;

import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

@RouterInterceptor
public class ServeMealPageDispatcher extends BiClientPageDispatcher {

    public ServeMealPageDispatcher() {
        // Registration happens in the constructor, so the route is unavailable until this
        // dispatcher has been instantiated.
        Router.register("/storeManageMealTime", this);
    }

    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    /**
     * Phone page. The container argument of createV is not used.
     */
    public static class AppPage extends BaseMvpPage<ServeMealContract.View, ServeMealContract.Presenter> {

        @Override
        protected ServeMealContract.View createV(View container) {
            return new ServeMealView();
        }

        @Override
        protected ServeMealContract.Presenter createP() {
            return new ServeMealPresenter();
        }
    }

    /**
     * Tablet page, with the same view and presenter as the phone page.
     */
    public static class PadPage extends BaseNavigationSubPagePad<ServeMealContract.View, ServeMealContract.Presenter> {

        @Override
        protected ServeMealContract.View createV(View container) {
            return new ServeMealView();
        }

        @Override
        protected ServeMealContract.Presenter createP() {
            return new ServeMealPresenter();
        }
    }
}
