/*
 * Routes the business qualification path to a tablet or phone list page, whose presenter opens
 * detail pages through a SubPageNavigator. The navigator receives an Object, and each page casts
 * it. The tablet page expects a page Class and opens it as a sub page. The phone page expects a
 * Page instance, sets the bundle as its arguments and pushes it. The presenter picks which kind to
 * pass by environment, so the two must match.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification;

import android.os.Bundle;
import android.view.View;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

/**
* Qualification pages.
* <p>
* 营业资质相关页面
*/
@RouterInterceptor
public class QualificationShowDispatcher extends BiClientPageDispatcher {

   public QualificationShowDispatcher() {
       // Registering in the constructor ties the route path to this dispatcher.
       Router.register("/storeManageBusinessQualification", this);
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
    * subPage is a Class on the tablet page and a Page on the phone page. A mismatch fails at the
    * cast.
    */
   public interface SubPageNavigator {

       void openSubPage(Object subPage, Bundle bundle);
   }

   public static class PadPage extends BaseNavigationSubPagePad<QualificationShowView, QualificationShowPresenter> {

       @Override
       protected QualificationShowView createV(View view) {
           return new QualificationShowView();
       }

       @Override
       protected QualificationShowPresenter createP() {
           return new QualificationShowPresenter((page, bundle) -> openSubPage((Class) page, bundle));
       }
   }

   public static class AppPage extends BaseMvpPage<QualificationShowView, QualificationShowPresenter> {

       @Override
       protected QualificationShowView createV(View view) {
           return new QualificationShowView();
       }

       @Override
       protected QualificationShowPresenter createP() {
           return new QualificationShowPresenter((page, bundle) -> {
                   Page innerPage = (Page) page;
                   innerPage.setArgs(bundle);
                   getScopeContext().getNavigator().push(innerPage);
               });
       }
   }
}
