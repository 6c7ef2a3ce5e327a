/*
 * The phone settings home page. The base page builds it from the presenter and view returned by
 * the two factory methods. On creation it adds a help icon to the title bar, but only if a guide
 * exists under the "sysSettings" key; tapping the icon shows that guide.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.home.app;

import android.view.View;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper;
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr;

/**
 * 设置首页 手机端。
 */
public class SettingPageApp extends BaseMvpPage {

    @Override
    protected MvpPresenter createP() {
        return newPresenter();
    }

    @Override
    protected MvpView createV(View view) {
        return newView(view);
    }

    /**
     * The inflated view argument is ignored. Subclasses can override this method and newPresenter
     * to swap implementations while createP and createV stay fixed.
     */
    protected SettingContractApp.View newView(View view) {
        return new SettingViewApp();
    }

    protected SettingContractApp.Presenter newPresenter() {
        return new SettingPresenterApp();
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        // This key must match the one the presenter uses when it shows the guide after loading.
        if (GuideHelper.INSTANCE.hasGuide("sysSettings")) {
            getTitleBar().setRight(new MerchantTextAttr.Builder(getString(R.string.merchant_common_icon_assist)).type(1).size(R.dimen.merchant_font_44px).color(ViewUtils.getColor(getBaseContext(), R.color.merchant_color_666666)).click(clickedView -> onAssistClick(clickedView)).build());
        }
    }

    private static void onAssistClick(View view) {
        // Passes true here, while the presenter passes false after loading finishes. Both calls
        // use the same key.
        GuideHelper.INSTANCE.showGuide("sysSettings", true);
    }
}
