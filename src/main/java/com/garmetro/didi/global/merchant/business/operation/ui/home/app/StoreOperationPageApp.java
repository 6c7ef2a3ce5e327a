/*
 * Hosts the phone store-operation page. The MVP base builds the presenter and view through createP
 * and createV, which forward to overridable factory methods. onCreate adds a help icon to the
 * title bar when a "bizSettings" guide exists.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.home.app;

import android.view.View;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper;
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr;

public class StoreOperationPageApp extends BaseMvpPage {

    @Override
    protected MvpPresenter createP() {
        return newPresenter();
    }

    @Override
    protected MvpView createV(View view) {
        return newView(view);
    }

    /**
     * The passed View is ignored, because StoreOperationViewApp inflates its own layout;
     * subclasses can override either factory to swap in another implementation.
     */
    protected StoreOperationContractApp.View newView(View view) {
        return new StoreOperationViewApp();
    }

    protected StoreOperationContractApp.Presenter newPresenter() {
        return new StoreOperationPresenterApp();
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        // The icon is added only if the guide exists at creation time; a guide registered later
        // does not add it on this page.
        if (GuideHelper.INSTANCE.hasGuide("bizSettings")) {
            getTitleBar().setRight(
                    new MerchantTextAttr.Builder(getString(R.string.merchant_common_icon_assist))
                            .size(R.dimen.merchant_font_44px)
                            .type(1)
                            .color(ViewUtils.getColor(getBaseContext(), R.color.merchant_color_666666))
                            .click(StoreOperationPageApp::setGuideDismissed)
                            .build()
            );
        }
    }

    /**
     * Despite its name, this calls showGuide with true for "bizSettings", while the presenter
     * passes false after loading.
     */
    private static void setGuideDismissed(View v) {
        GuideHelper.INSTANCE.showGuide("bizSettings", true);
    }
}
