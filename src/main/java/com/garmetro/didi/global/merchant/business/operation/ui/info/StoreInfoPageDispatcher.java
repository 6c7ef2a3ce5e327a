/*
 * Routes the store info screen to a phone page or a tablet page: both build a StoreInfoPresenter
 * and an anonymous StoreInfoView, and differ only in how they open web views, the category editor
 * and the image chooser. On the phone, pages open through Router paths and
 * StoreChooseImagePage.launchForResult; on the tablet, they open as sub pages or page-for-result
 * inside the host navigation. Both pages forward onPageResult to dispatchResult, which turns the
 * returned bundle into a presenter call.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info;

import android.os.Bundle;
import android.view.View;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.internal.page.BiClientPageDispatcher;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.StoreCategoryDispatcher;
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.StoreChooseImagePage;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationSubPagePad;

@RouterInterceptor
public class StoreInfoPageDispatcher extends BiClientPageDispatcher {

    /**
     * Each construction registers this instance for the "/storeManageStoreInfo" route.
     */
    public StoreInfoPageDispatcher() {
        Router.register("/storeManageStoreInfo", this);
    }


    @Override
    public Page createTabletPage() {
        return new PadPage();
    }

    @Override
    public Page createPhonePage() {
        return new AppPage();
    }

    public static class AppPage extends BaseMvpPage<StoreInfoContract.View, StoreInfoContract.Presenter> {

        @Override
        protected StoreInfoContract.Presenter createP() {
            return new StoreInfoPresenter();
        }

        @Override
        protected StoreInfoContract.View createV(View rootView) {

            return new StoreInfoView() {

                @Override
                void openHostWebView(String url) {
                    // Routes from this page's scope context, whereas the tablet variant routes
                    // from its host page.
                    Router.build().setFromPage(getScopeContext()).path(url).open();
                }

                @Override
                void openCategorySubPage() {
                    Router.build().path("/storeManageStoreCategory").open();
                }

                @Override
                void openTargetPage(NovaPage activity, int requestCode, String url) {
                    StoreChooseImagePage.launchForResult(activity, requestCode, url);
                }
            };
        }

        @Override
        public void onPageResult(Bundle bundle) {
            super.onPageResult(bundle);
            StoreInfoPageDispatcher.dispatchResult(getPresenter(), bundle);
        }
    }

    public static class PadPage extends BaseNavigationSubPagePad<StoreInfoContract.View, StoreInfoContract.Presenter> {

        @Override
        protected StoreInfoContract.Presenter createP() {
            return new StoreInfoPresenter();
        }

        @Override
        protected StoreInfoContract.View createV(View rootView) {

            return new StoreInfoView() {

                @Override
                void openHostWebView(String url) {
                    Router.build().setFromPage(PadPage.this.getHostPage()).path(url).open();
                }

                @Override
                void openCategorySubPage() {
                    // Opens the category editor as a sub page inside the tablet navigation,
                    // instead of routing to "/storeManageStoreCategory" as the phone page does.
                    PadPage.this.openSubPage(StoreCategoryDispatcher.PadPage.class, null);
                }

                @Override
                void openTargetPage(NovaPage activity, int requestCode, String url) {
                    // Pushes a StoreChooseImagePage instance for result inside the pad navigation;
                    // its result returns through onPageResult below.
                    PadPage.this.openPageForResult(StoreChooseImagePage.newInstance(requestCode, url));
                }
            };
        }

        @Override
        public void onPageResult(Bundle bundle) {
            super.onPageResult(bundle);
            StoreInfoPageDispatcher.dispatchResult(getPresenter(), bundle);
        }
    }

    /**
     * A null bundle is treated as a plain return and triggers refreshSettingInfo. Otherwise,
     * "intent.code" selects the handler and "intent.url" supplies the image path.
     */
    private static void dispatchResult(StoreInfoContract.Presenter presenter, Bundle bundle) {
        if (bundle == null) {
            presenter.refreshSettingInfo();
            return;
        }

        // Bundle.getInt returns 0 when the key is absent, so a bundle without a code reaches
        // onSelectStoreLocationPic with 0.
        int code = bundle.getInt("intent.code");
        String imgPath = bundle.getString("intent.url");
        // For example, a code of 1001 updates the logo, 1002 updates the head image, and any other
        // value is passed on unchanged as a location picture type.
        if (1001 == code) {
            presenter.onSelectedLogo(imgPath);

        } else if (1002 == code) {
            presenter.onSelectedHead(imgPath);
        } else {
            presenter.onSelectStoreLocationPic(code, imgPath);
        }
    }

}
