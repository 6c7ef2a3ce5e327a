package com.garmetro.didi.global.merchant.business.operation.ui.qualification;

import android.os.Bundle;

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity;

import java.util.ArrayList;

/**
 * Shows the qualification list and opens its images.
 * <p>
 * 营业资质页展示
 */
public class QualificationShowPresenter extends DialogPage2<QualificationShowView> {

    private QualificationShowDispatcher.SubPageNavigator navigator;

    public QualificationShowPresenter(QualificationShowDispatcher.SubPageNavigator navigator) {
        this.navigator = navigator;
    }

    public void showQualification(ShopDocEntity shopDocEntity) {
        // The copy gives putStringArrayList an ArrayList. A null images field opens nothing.
        if (shopDocEntity.pics == null) {
            return;
        }
        ArrayList<String> images = new ArrayList<String>(shopDocEntity.pics);
        // With no images there is nothing to open.
        if (images.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", shopDocEntity.name);
        bundle.putStringArrayList("KEY_IMAGES", images);
        Class determine = QualificationDetailDispatcher.PadPage.class;
        // Pad opens the page class, app pushes a page instance
        navigator.openSubPage(ConditionalFuncUtils.selectByEnv(null, c -> determine, c -> new QualificationDetailDispatcher.AppPage()), bundle);
    }
}
