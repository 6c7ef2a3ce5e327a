/*
 * Routes "/businessHour" to a business-hours screen built for either tablet or phone, and both
 * variants pair BusinessTimeView with BusinessTimeShowPresenter. They differ only in the
 * SubPageNavigator handed to the presenter. The tablet page expects a Class and opens it as a
 * sub-page, while the phone page expects a Page instance, sets its args and pushes it. The
 * presenter must therefore pass the kind of object the current variant casts to.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.time;

import android.os.Bundle;
import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

@RouterInterceptor
public class BusinessTimeShowPageDispatcher extends BiClientPageDispatcher {

    /**
     * Each construction registers this instance for the path.
     */
    public BusinessTimeShowPageDispatcher() {
        Router.register("/businessHour", this);
    }

    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    public static class PadPage extends BaseNavigationSubPagePad<BusinessTimeView, BusinessTimeShowPresenter> {
        @Override
        protected BusinessTimeView createV(final View root) {
            return new BusinessTimeView();
        }

        @Override
        protected BusinessTimeShowPresenter createP() {
            // Casts page to Class, so passing a Page instance here throws ClassCastException.
            return new BusinessTimeShowPresenter(new BusinessTimeShowPageDispatcher.SubPageNavigator() {
                @Override
                public void openSubPage(Object page, Bundle args) {
                    PadPage.this.openSubPage((Class) page, args);
                }
            });
        }
    }

  public static class AppPage extends BaseMvpPage<BusinessTimeView, BusinessTimeShowPresenter> {

        @Override
        protected BusinessTimeView createV(final View root) {
            return new BusinessTimeView();
        }

        @Override
        protected BusinessTimeShowPresenter createP() {
            // Casts page to Page, then attaches args before pushing it onto this page's navigator.
            return new BusinessTimeShowPresenter(new BusinessTimeShowPageDispatcher.SubPageNavigator() {
                @Override
                public void openSubPage(Object page, Bundle args) {
                    Page newPage = (Page) page;
                  newPage.setArgs(args);
                  getScopeContext().getNavigator().push(newPage);
                }
            });
        }
    }

  /**
   * Lets the shared presenter open sub-pages without knowing which device layout it runs in.
   */
  public interface SubPageNavigator {
        void openSubPage(Object page, Bundle args);
    }
}
