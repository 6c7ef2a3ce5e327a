/*
 * Maps the "/systemSettingAbout" route to a version page, with one page class for tablets and one
 * for phones. Both pages build the same VersionView and VersionPresenter and differ only in the
 * base class that hosts them. The route is registered in the constructor, so nothing is registered
 * until an instance exists.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.version;

import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

@RouterInterceptor
public class VersionPageDispatcher extends BiClientPageDispatcher {

    public VersionPageDispatcher() {
        Router.register("/systemSettingAbout", this);
    }

    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    public static class AppPage extends BaseMvpPage<
            VersionContract.View, VersionContract.Presenter> {

        @Override
        protected VersionContract.View createV(View container) {
            return new VersionView();
        }

        @Override
        protected VersionContract.Presenter createP() {
            return new VersionPresenter();
        }
    }

    /**
     * Same view and presenter as AppPage; only the hosting base class differs.
     */
    public static class PadPage extends BaseNavigationSubPagePad<
            VersionContract.View, VersionContract.Presenter> {

        @Override
        protected VersionContract.View createV(View container) {
            return new VersionView();
        }

        @Override
        protected VersionContract.Presenter createP() {
            return new VersionPresenter();
        }
    }
}
