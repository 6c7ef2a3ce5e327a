/*
 * Pad settings page that uses SettingNavigationLoader as presenter and SystemSettingNavigationView
 * as view. createP and createV delegate to two protected factories, so a subclass can replace
 * either side without overriding the MVP hooks.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.home.pad;

import android.view.View;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationPagePad;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationViewPad;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.NavigationPresenterPad;

public class SettingPagePad extends BaseNavigationPagePad {

    @Override
    protected MvpPresenter createP() {
        return createNavigationData();
    }

    @Override
    protected MvpView createV(View container) {
        return createNavigationView(container);
    }

    protected BaseNavigationViewPad createNavigationView(View container) {
        // The container argument is not used; the view is built from this page.
        return new SystemSettingNavigationView(this);
    }

    protected NavigationPresenterPad createNavigationData() {
        return new SettingNavigationLoader();
    }
}
