/*
 * Hosts the staff management screen: it registers itself with the router under "/staffManage",
 * builds its presenter and view through the factory methods, and shows the "userManage" guide when
 * it is created. When a pushed add or edit page returns a bundle with RELOAD set, it asks the
 * presenter to reload from the first page.
 */
package com.garmetro.didi.global.merchant.business.staff.ui.home.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.soda.router.Router;
import com.didi.soda.router.annotation.RouterInterceptor;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper;
import com.garmetro.didi.global.merchant.common.widget.title.MerchantTextAttr;

@RouterInterceptor
public class StaffManagePage extends BaseMvpPage {
    @Override
    protected MvpPresenter createP() {
        return newPresenter();
    }

    @Override
    protected MvpView createV(View view) {
        return newView(view);
    }

    public StaffManagePage() {
        Router.register("/staffManage", this);
    }

    /**
     * createV and createP delegate to these two factories, so overriding them in a subclass
     * changes which view and presenter the page uses without touching the page lifecycle.
     */
    protected StaffManageView newView(View view) {
        return new StaffManageView();
    }

    protected StaffManagePresenter newPresenter() {
        return new StaffManagePresenter();
    }

    @Override
    public void onCreate(@NonNull View rootView) {
        super.onCreate(rootView);
        GuideHelper.INSTANCE.showGuide("userManage", false);
        // The title-bar assist icon is added only when a guide exists for the "userManage" key.
        // Its tap handler calls showGuide with true, where onCreate passes false.
        if (GuideHelper.INSTANCE.hasGuide("userManage")) {
            getTitleBar().setRight(new MerchantTextAttr.Builder(getString(R.string.merchant_common_icon_assist))
                    .size(R.dimen.merchant_font_44px)
                    .type(1)
                    .color(ViewUtils.getColor(getBaseContext(), R.color.merchant_color_666666))
                    .click(StaffManagePage::onAssistClick)
                    .build());
        }
    }

    private static void onAssistClick(View view) {
        GuideHelper.INSTANCE.showGuide("userManage", true);
    }

    @Override
    public void onPageResult(Bundle resultData) {
        // 处理router跳转添加和修改用户后回传的刷新标志, 对于此页面来说不管是添加用户还是修改用户都需要刷新数据
        if (resultData != null && resultData.getBoolean("RELOAD")) {
            ((StaffManagePresenter) getPresenter()).reloadPage();
        }
    }
}
