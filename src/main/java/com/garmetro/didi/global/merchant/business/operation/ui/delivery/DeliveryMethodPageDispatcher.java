/*
 * Registers the delivery method page under a router path and builds it for either form factor. The
 * phone page pushes sub pages onto its scope navigator, and the tablet page opens them through
 * BaseNavigationSubPagePad. Both pair the same view and presenter types and differ only in the
 * SubPageNavigator they hand the presenter.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery;

import android.os.Bundle;
import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

/**
 * 配送方式的页面路由分发中心
 */
@RouterInterceptor
public class DeliveryMethodPageDispatcher extends BiClientPageDispatcher {

    public DeliveryMethodPageDispatcher() {
        // Binds the path to this instance, so the dispatcher must exist before that path is
        // routed.
        Router.register("/storeManageDeliveryMethod", this);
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
     * 子页面打开器
     */
    public interface SubPageNavigator {
        void openSubPage(Object pageClass, Bundle bundle);
    }

    public static class AppPage
            extends BaseMvpPage<DeliveryMethodContract.View, DeliveryMethodContract.Presenter> {

        @Override
        protected DeliveryMethodContract.View createV(View contentView) {
            return new DeliveryMethodView();
        }

        @Override
        protected DeliveryMethodContract.Presenter createP() {
            return new DeliveryMethodPresenter((pageClass, bundle) -> {
                // On phone the pageClass argument must be a Page instance; it is given the bundle
                // as args and then pushed, and any other object fails the cast with
                // ClassCastException.
                Page page = (Page)pageClass;
                page.setArgs(bundle);
                getScopeContext().getNavigator().push(page);
            });
        }
    }

    public static class PadPage
            extends BaseNavigationSubPagePad<DeliveryMethodContract.View, DeliveryMethodContract.Presenter> {

        @Override
        protected DeliveryMethodContract.View createV(View contentView) {
            return new DeliveryMethodView();
        }

        @Override
        protected DeliveryMethodContract.Presenter createP() {
            // Here the same argument must be a Class, unlike in AppPage, and it is passed with the
            // bundle to openSubPage.
            return new DeliveryMethodPresenter((pageClass, bundle) -> openSubPage((Class) pageClass, bundle));
        }
    }
}
