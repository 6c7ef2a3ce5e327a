/*
 * Presenter for the image detail page. It holds no state, and its onCreate only runs the base
 * step.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;

/**
 * 营业资质图片浏览的Presenter
 *
 */
public class QualificationDetailPresenter extends DialogPage2<QualificationDetailView> {

    @Override
    protected void onCreate() {
        super.onCreate();
    }

}
