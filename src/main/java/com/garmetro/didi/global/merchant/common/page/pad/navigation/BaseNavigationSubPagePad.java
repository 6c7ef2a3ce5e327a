/*
 * Base for pages shown in a navigation item's stack, where every navigation call delegates to the
 * host page set through setHostPage. BaseNavigationViewPad calls setHostPage right after creating
 * each sub page. openSubPage pushes onto the current item's stack, and openNavigationPage switches
 * to the item whose class matches. openPageForResult pushes the request on the host page, whose
 * onPageResult forwards results to the current top sub page.
 */
package com.garmetro.didi.global.merchant.common.page.pad.navigation;

import android.os.Bundle;

import com.didi.app.nova.skeleton.Page;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;

/**
 * pad 左侧导航子页面，不必实现导航的所有方法，任务最小化，比如一个只需要name 和title
 */
public abstract class BaseNavigationSubPagePad<V extends PageBase, P extends DialogPage2>
        extends BaseMvpPage<V, P> {
    /**
     * Stays null until setHostPage runs, and every open call dereferences it, so those calls must
     * come after it.
     */
    private BaseNavigationPagePad mMainPage;

    public void setHostPage(BaseNavigationPagePad mainPage) {
        mMainPage = mainPage;
    }

    @Override
    public boolean onHandleBack() {
        return super.onHandleBack();
    }

    public void openSubPage(Class<? extends BaseNavigationSubPagePad> clazz) {
        openSubPage(clazz, null);
    }

    public void openSubPage(Class<? extends BaseNavigationSubPagePad> clazz, Bundle bundle) {
        getHostPage().openSubPage2(clazz, bundle);
    }

    public void openNavigationPage(Class<? extends BaseNavigationSubPagePad> clazz) {
        openNavigationPage(clazz, null);
    }

    public void openNavigationPage(Class<? extends BaseNavigationSubPagePad> clazz, Bundle bundle) {
        getHostPage().openNavigationPage2(clazz, bundle);
    }

    public void openPageForResult(Page request) {
        getHostPage().pushForResult(request);
    }

    protected BaseNavigationPagePad getHostPage() {
        return mMainPage;
    }
}
