/*
 * Registers this dispatcher under the "/voiceReminder" route and supplies the voice reminder
 * settings page in two forms, one for tablets and one for phones. Both forms create the same
 * TtsSettingView and TtsSettingPresenter pair and differ only in the base page class they extend.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.tts;

import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

/**
 * Name   : TtsSettingPageDispatcher
 * <p>
 * Desc   : 声音设置页
 * <p>
 */
@RouterInterceptor
public class TtsSettingPageDispatcher extends BiClientPageDispatcher {

    /**
     * The route is bound when an instance is constructed, and each new instance registers itself
     * again under the same path.
     */
    public TtsSettingPageDispatcher() {
        Router.register("/voiceReminder", this);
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
     * Phone form, built on the plain MVP page base; the view argument to createV is not used.
     */
    public static class AppPage extends BaseMvpPage<TtsSettingView, TtsSettingPresenter> {

        @Override
        protected TtsSettingView createV(View view) {
            return new TtsSettingView();
        }

        @Override
        protected TtsSettingPresenter createP() {
            return new TtsSettingPresenter();
        }
    }

    /**
     * Tablet form, built on the navigation sub-page base; its view and presenter factories match
     * those of AppPage.
     */
    public static class PadPage extends BaseNavigationSubPagePad<TtsSettingView, TtsSettingPresenter> {

        @Override
        protected TtsSettingView createV(View view) {
            return new TtsSettingView();
        }

        @Override
        protected TtsSettingPresenter createP() {
            return new TtsSettingPresenter();
        }
    }
}
