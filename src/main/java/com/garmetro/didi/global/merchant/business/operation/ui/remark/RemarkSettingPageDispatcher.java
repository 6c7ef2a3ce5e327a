/*
 * Registers the "/remarkSetting" route and builds the remark setting page for that route. A tablet
 * gets PadPage and a phone gets AppPage. Both pair a new RemarkSettingView with a new
 * RemarkSettingPresenter, so the same view and presenter logic runs on both form factors.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.remark;

import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

@RouterInterceptor
public class RemarkSettingPageDispatcher extends BiClientPageDispatcher {

    public RemarkSettingPageDispatcher() {
        // Registration happens in the constructor, so the route only resolves after an instance
        // has been created.
        Router.register("/remarkSetting", this);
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
     * Phone variant. createV ignores the container it is given and returns a fresh view.
     */
    public static class AppPage extends BaseMvpPage<RemarkSettingContract.View, RemarkSettingContract.Presenter> {

        @Override
        protected RemarkSettingContract.View createV(View container) {
            return new RemarkSettingView();
        }

        @Override
        protected RemarkSettingContract.Presenter createP() {
            return new RemarkSettingPresenter();
        }
    }

    /**
     * Tablet variant, built on the pad navigation sub-page base. Its view and presenter are the
     * same as on the phone.
     */
    public static class PadPage extends BaseNavigationSubPagePad<RemarkSettingContract.View, RemarkSettingContract.Presenter> {

        @Override
        protected RemarkSettingContract.View createV(View container) {
            return new RemarkSettingView();
        }

        @Override
        protected RemarkSettingContract.Presenter createP() {
            return new RemarkSettingPresenter();
        }
    }
}
