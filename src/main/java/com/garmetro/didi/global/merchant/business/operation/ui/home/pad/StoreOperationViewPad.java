/*
 * Tablet navigation view for the store management hub: it titles the pane and, on creation,
 * triggers the "bizSettings" guide and shows a help entry in the top-right slot only while that
 * guide exists.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.home.pad;

import android.view.View;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.guide.GuideHelper;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationPagePad;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.BaseNavigationViewPad;

public class StoreOperationViewPad extends BaseNavigationViewPad {

    StoreOperationViewPad(BaseNavigationPagePad pagePad) {
        super(pagePad);
    }

    @Override
    public String getTitle() {
        return getString(R.string.merchant_navigation_store_manage);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Calls showGuide with false before the hasGuide check; the help button below calls it
        // with true.
        GuideHelper.INSTANCE.showGuide("bizSettings", false);
        boolean status = GuideHelper.INSTANCE.hasGuide("bizSettings");
        if (status) {
            mViewRightItem.setVisibility(View.VISIBLE);
            mIvRightItemImg.setBackgroundResource(R.drawable.merchant_icon_help_center);
            mTvRightItemText.setText(R.string.FoodB_guide_Operation_Guide_InpA);
            // A static method reference, so the listener holds no reference to this view.
            mViewRightItem.setOnClickListener(StoreOperationViewPad::onHelpClicked);
        } else {
            // Hidden explicitly so the right-hand slot stays empty when there is no guide.
            mViewRightItem.setVisibility(View.GONE);
        }
    }

    private static void onHelpClicked(View view) {
        GuideHelper.INSTANCE.showGuide("bizSettings", true);
    }
}
