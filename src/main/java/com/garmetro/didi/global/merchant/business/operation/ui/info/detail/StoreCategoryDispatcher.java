/*
 * Router interceptor that registers itself under the "/storeManageStoreCategory" path. Depending
 * on whether BiClientPageDispatcher asks for a tablet or a phone page, it builds either a pad
 * navigation sub-page or a plain MVP page. Both kinds pair a new StoreCategoryView with a new
 * StoreCategoryPresenter, so the category screen is the same and only its container differs.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

@RouterInterceptor
public class StoreCategoryDispatcher extends BiClientPageDispatcher {
    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    public static class AppPage extends BaseMvpPage<StoreCategoryView, StoreCategoryPresenter> {
        @Override
        protected StoreCategoryView createV(View container) {
            return new StoreCategoryView();
        }

        @Override
        protected StoreCategoryPresenter createP() {
            return new StoreCategoryPresenter();
        }
    }

    public static class PadPage extends BaseNavigationSubPagePad<StoreCategoryView, StoreCategoryPresenter> {
        @Override
        protected StoreCategoryView createV(View container) {
            return new StoreCategoryView();
        }

        @Override
        protected StoreCategoryPresenter createP() {
            return new StoreCategoryPresenter();
        }
    }

    /**
     * Registration happens in the constructor, so the route exists only once an instance has been
     * created.
     */
    public StoreCategoryDispatcher() {
        Router.register("/storeManageStoreCategory", this);
    }
}
