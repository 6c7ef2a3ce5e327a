/*
 * Navigation view for the pad settings page, supplying its title. On creation it consults
 * GuideHelper for the "sysSettings" guide: when one exists, the header's right item becomes an
 * operation-guide button, and otherwise that item is hidden.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.home.pad;

import android.view.View;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationPagePad;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationViewPad;

public class SystemSettingNavigationView extends BaseNavigationViewPad {

    public SystemSettingNavigationView(BaseNavigationPagePad page) {
        super(page);
    }

    @Override
    public String getTitle() {
        return getString(R.string.merchant_navigation_system_setting);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Called with false before the hasGuide check; tapping the right item calls it again with
        // true for the same key.
        GuideHelper.INSTANCE.showGuide("sysSettings", false);
        if (GuideHelper.INSTANCE.hasGuide("sysSettings")) {
            mViewRightItem.setVisibility(View.VISIBLE);
            mIvRightItemImg.setBackgroundResource(R.drawable.merchant_icon_help_center);
            mTvRightItemText.setText(R.string.FoodB_guide_Operation_Guide_InpA);
            mViewRightItem.setOnClickListener(SystemSettingNavigationView::markGuideRead);
        } else {
            mViewRightItem.setVisibility(View.GONE);
        }
    }
    /**
     * Static and ignoring its view argument so it can be passed as a method reference click
     * listener.
     */
    private static void markGuideRead(View view) {
        //Pad端操作没有埋点
        GuideHelper.INSTANCE.showGuide("sysSettings", true);
    }
}
