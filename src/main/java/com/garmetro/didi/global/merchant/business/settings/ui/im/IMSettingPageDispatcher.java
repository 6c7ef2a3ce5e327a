/*
 * Route entry for the IM setting page. Constructing the dispatcher registers it under
 * "/imSetting". The tablet and phone factories each return a page that builds the same
 * IMSettingView and IMSettingPresenter pair. The variants differ only in base class: a plain MVP
 * page on phone and a navigation sub-page on pad, the class SettingNavigationLoader names for its
 * IM entry.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.im;

import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

@RouterInterceptor
public class IMSettingPageDispatcher extends BiClientPageDispatcher {

    /**
     * Registration happens in the constructor, so the route exists only after an instance has been
     * created.
     */
    public IMSettingPageDispatcher() {
        Router.register("/imSetting", this);
    }

    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    public static class AppPage extends BaseMvpPage<IMSettingView, IMSettingPresenter> {

        @Override
        protected IMSettingView createV(View container) {
            return new IMSettingView();
        }

        @Override
        protected IMSettingPresenter createP() {
            return new IMSettingPresenter();
        }
    }

    public static class PadPage extends BaseNavigationSubPagePad<IMSettingView, IMSettingPresenter> {

        @Override
        protected IMSettingView createV(View container) {
            return new IMSettingView();
        }

        @Override
        protected IMSettingPresenter createP() {
            return new IMSettingPresenter();
        }
    }

}
