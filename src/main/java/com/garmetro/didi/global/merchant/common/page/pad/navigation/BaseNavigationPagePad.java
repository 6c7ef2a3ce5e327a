/*
 * Host page of the pad navigation screen, holding a view and a presenter. It forwards sub-page
 * requests, back presses, page results and resume to its logic view, which applies them to the
 * selected item's page stack. Results and resume are passed on only after the base page has done
 * its own handling.
 */
package com.garmetro.didi.global.merchant.common.page.pad.navigation;

import android.os.Bundle;

import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;

/**
 * 右侧导航父类内容
 * should not add any view level api here!!
 *
 * @param <V> view
 * @param <P> Presenter
 */
public abstract class BaseNavigationPagePad<V extends BaseNavigationViewPad, P extends NavigationPresenterPad>
        extends BaseMvpPage<V, P> {

    public void openSubPage2(Class<? extends BaseNavigationSubPagePad> clazz, Bundle bundle) {
        getLogicView().openSubPage(clazz, bundle);
    }

    public void openNavigationPage2(Class<? extends BaseNavigationSubPagePad> clazz, Bundle bundle) {
        getLogicView().openNavigationPage(clazz, bundle);
    }

    public void goBack() {
        getLogicView().handleBack();
    }

    @Override
    public void onPageResult(Bundle result) {
        super.onPageResult(result);
        getLogicView().hostPageResult(result);
    }

    @Override
    public void onResume() {
        super.onResume();
        getLogicView().handleResume();
    }
}
