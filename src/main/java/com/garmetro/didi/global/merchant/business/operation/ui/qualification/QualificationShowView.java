/*
 * Builds the list of the shop's qualification documents from ShopOperationFacade.getShopDocs and
 * lets each one be opened. onCreate sets the page title and hides the included title bar in one
 * environment. It then shows either the empty state or one item per document. A tap sends that
 * document to the presenter, which opens its images.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.ui.qualification.listitem.QualificationItemHolder;

import java.util.List;

/**
* 营业资质页展示
*/
public class QualificationShowView extends PageBase<QualificationShowPresenter> {

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_operation_qualification_page, container, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) getView().findViewById(R.id.merchant_tv_page_title)).setText(getString(R.string.merchant_store_manage_business_qualification));
        // The first function runs in the environment where the presenter passes the detail page
        // class, and it hides the included title. The other function does nothing. Both return
        // null because the result is unused.
        ConditionalFuncUtils.selectByEnv(getView().findViewById(R.id.merchant_include_title), (View v) -> {
            v.setVisibility(View.GONE);
            return null;
        }, (View v) -> null);
        LinearLayout container = getView().findViewById(R.id.merchant_ll_item_container);
        List<ShopDocEntity> shopDocEntities = ShopOperationFacade.getShopDocs();
        // A null or empty document list shows the empty state and adds no items.
        if (shopDocEntities == null || shopDocEntities.isEmpty()) {
            showPageEmpty();
            return;
        }
        // The loading indicator is hidden only on the path that adds items.
        hidePageLoading();
        // Every document gets its own item.
        for (ShopDocEntity shopDocEntity : shopDocEntities) {
            QualificationItemHolder qualificationItemHolder = new QualificationItemHolder(getContext(), container);
            qualificationItemHolder.setTitle(shopDocEntity.name);
            // Every item carries the same passed-review hint, whatever the document.
            qualificationItemHolder.setHint(getString(R.string.merchant_store_manage_pass_review));
            // The lambda captures this loop's document, so each item opens its own images.
            qualificationItemHolder.setOnItemClickListener(view -> onSubmitClick(shopDocEntity, view));
            container.addView(qualificationItemHolder.getItemView());
        }
    }

    private void onSubmitClick(ShopDocEntity shopDocEntity, View view) {
        getPresenter().showQualification(shopDocEntity);
    }

}
