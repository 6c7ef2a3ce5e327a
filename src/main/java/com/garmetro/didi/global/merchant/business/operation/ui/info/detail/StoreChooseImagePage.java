/*
 * Page that hosts the image chooser and returns the chosen image URL to the page that launched it.
 * launchForResult stores the image type code and the current URL in the page arguments and pushes
 * the page for a result. When the presenter reports a chosen image, the page writes that image's
 * download URL over "intent.url" and finishes with the same bundle, so the caller gets the type
 * code along with the new URL.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

import android.os.Bundle;
import android.view.View;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.ShopImage;

public class StoreChooseImagePage extends BaseMvpPage {

    @Override
    protected MvpPresenter createP() {
        return newPresenter();
    }

    @Override
    protected MvpView createV(View container) {
        return newView(container);
    }

    public static void launchForResult(NovaPage novaPage, @TypeCode int type, String url) {
        StoreChooseImagePage page = newInstance(type, url);
        novaPage.getNavigator().pushForResult(page);
    }

    public static StoreChooseImagePage newInstance(@TypeCode int type, String url) {
        StoreChooseImagePage page = new StoreChooseImagePage();
        Bundle bundle = new Bundle();
        bundle.putInt("intent.code", type);
        bundle.putString("intent.url", url);
        page.setArgs(bundle);
        return page;
    }

    /**
     * These factory methods are protected, so a subclass can supply a different view or presenter.
     */
    protected StoreChooseImageContract.View newView(View container) {
        return new StoreChooseImageView();
    }

    protected StoreChooseImageContract.Presenter newPresenter() {
        // The presenter calls back with the chosen image, which ends the page with a result.
        return new StoreChooseImagePresenter(info -> onImageChosen(info));
    }

    private void onImageChosen(ShopImage info) {
        // Without a scope context, no result is delivered and the page is not finished here.
        if (getScopeContext() != null) {
            Bundle bundle = getScopeContext().getArguments();

            // Reusing the argument bundle keeps "intent.code" in the result. For example, a page
            // launched with 1004 returns code 1004 together with the new download URL.
            bundle.putString("intent.url", info.downloadUrl);
            finish(bundle);
        }
    }

    // 选择的图片类: 1003 门店图, 1004 门店周边, 1005 楼宇入口
    public @interface TypeCode {
    }
}
