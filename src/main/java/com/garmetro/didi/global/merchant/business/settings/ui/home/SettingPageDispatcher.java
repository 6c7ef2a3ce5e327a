/*
 * Serves the "/systemSetting" route with two page factories: SettingPagePad for tablets and
 * SettingPageApp for phones. BiClientPageDispatcher decides which factory is used.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.home;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.business.settings.ui.home.app.SettingPageApp;
import com.garmetro.didi.global.merchant.business.settings.ui.home.pad.SettingPagePad;

/**
 * 路由页面适配。
 */
@RouterInterceptor
public class SettingPageDispatcher extends BiClientPageDispatcher {

    public SettingPageDispatcher() {
        // The route is registered when an instance is constructed, so "/systemSetting" cannot
        // resolve until one exists.
        Router.register("/systemSetting", this);
    }

    @Override
    public Page createTabletPage() {
        return new SettingPagePad();
    }

    @Override
    public Page createPhonePage() {
        return new SettingPageApp();
    }
}
