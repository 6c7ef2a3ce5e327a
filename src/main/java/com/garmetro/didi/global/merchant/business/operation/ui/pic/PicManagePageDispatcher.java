/*
 * Routes the store picture page. The constructor registers this dispatcher for one path, and
 * createTabletPage or createPhonePage returns PadPage or AppPage. Both pages pair a new
 * PicManageView with a new PicManagePresenter and differ only in their base page class.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

@RouterInterceptor
public class PicManagePageDispatcher extends BiClientPageDispatcher {
    /**
     * Registration happens whenever an instance is built, and nothing here removes it.
     */
    public PicManagePageDispatcher() {
        Router.register("/storeManageStorePic", this);
    }

    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    public static class AppPage extends BaseMvpPage<PicManageContract.View, PicManageContract.Presenter> {
        @Override
        protected PicManageContract.View createV(android.view.View view) {
            return new PicManageView();
        }

        @Override
        protected PicManageContract.Presenter createP() {
            return new PicManagePresenter();
        }
    }

    public static class PadPage extends BaseNavigationSubPagePad<PicManageContract.View, PicManageContract.Presenter> {
        @Override
        protected PicManageContract.View createV(android.view.View view) {
            return new PicManageView();
        }

        @Override
        protected PicManageContract.Presenter createP() {
            return new PicManagePresenter();
        }
    }
}
