/*
 * Lays out the home page and switches which order panel is visible. setupComponent places the tab,
 * tip, two order-list and empty components into bound frames. On the path that selectByEnv picks
 * first, it also adds the order content, bottom, loading and pad title-bar components.
 * refreshViews then shows either the matching list or the empty panel, based on the presenter's
 * emptiness answers. keepScreenOn acts on the root view, and the loading calls act on the global
 * loader.
 */
package com.garmetro.didi.global.merchant.business.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.home.ui.bottom.HomeOrderBottomComponent;
import com.garmetro.didi.global.merchant.business.home.ui.content.HomeOrderContentComponent;
import com.garmetro.didi.global.merchant.business.home.ui.empty.HomeEmptyComponent;
import com.garmetro.didi.global.merchant.business.home.ui.loading.HomeOrderLoadingComponent;
import com.garmetro.didi.global.merchant.business.home.ui.tip.HomeTipComponent;
import com.garmetro.didi.global.merchant.business.home.ui.titlebar.pad.HomeTitleBarComponentPad;
import com.garmetro.didi.global.merchant.business.order.ui.list.OrderListComponent;
import com.garmetro.didi.global.merchant.business.order.ui.tab.OrderTabComponent;

/**
 * 首页View
 */
public class HomeView extends HomeContract.View {
    /**
     * HomeView_ViewBinding assigns these frames, which is why they are not private.
     */
    @BindView(R.id.merchant_fl_tab)
    FrameLayout mFlTab;
    @BindView(R.id.merchant_fl_error_tips)
    FrameLayout mFlErrorTips;
    @BindView(R.id.merchant_fl_new_list)
    FrameLayout mFlNewList;
    @BindView(R.id.merchant_fl_ongoing_list)
    FrameLayout mFlOngoingList;
    @BindView(R.id.merchant_fl_empty)
    FrameLayout mFlEmpty;
    /**
     * Assigned only inside the first selectByEnv function in setupComponent; the show methods
     * touch it only inside the same kind of call.
     */
    private ViewGroup customContainer;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return layoutInflater.inflate(R.layout.merchant_page_home, parent, false);
    }

    @Override
    void setupComponent(HomeContract.IComponentController componentController) {
        // Components are added in this order; the two order lists use types 1 and 2, the same
        // values refreshViews handles.
        componentController.add(new OrderTabComponent(mFlTab));
        componentController.add(new HomeTipComponent(mFlErrorTips));
        componentController.add(new OrderListComponent(mFlNewList, 1));
        componentController.add(new OrderListComponent(mFlOngoingList, 2));
        componentController.add(new HomeEmptyComponent(mFlEmpty));

        ConditionalFuncUtils.selectByEnv(null, o -> {
            // These views are looked up directly rather than through the bindings, and only on the
            // path that uses them.
            customContainer = getView().findViewById(R.id.merchant_custom_cv_container);
            FrameLayout mFlOrderContent = getView().findViewById(R.id.merchant_fl_order_content);
            FrameLayout mFlOrderBottom = getView().findViewById(R.id.merchant_fl_order_bottom);
            FrameLayout mFlOrderLoading = getView().findViewById(R.id.merchant_fl_order_loading);
            componentController.add(new HomeOrderContentComponent(mFlOrderContent));
            componentController.add(new HomeOrderBottomComponent(mFlOrderBottom));
            componentController.add(new HomeOrderLoadingComponent(mFlOrderLoading));

            FrameLayout mFlTitleNavigation = getView().findViewById(R.id.merchant_fl_title_bar_pad);

            componentController.add(new HomeTitleBarComponentPad(mFlTitleNavigation));
            return null;
        }, ignored -> null);
    }

    @Override
    void refreshViews(int orderListType) {
        // Type 1 shows the new-order list or the empty panel, and type 2 shows the ongoing list or
        // the empty panel; any other value leaves every frame as it is.
        if (orderListType == 1) {
            if (getPresenter().isNewOrderEmpty()) {
                showEmptyState();
            } else {
                showNewOrderList();
            }
        } else if (orderListType == 2) {
            if (getPresenter().isOngoingOrderEmpty()) {
                showEmptyState();
            } else {
                showOngoingOrderList();
            }
        }
    }

    @Override
    void keepScreenOn(boolean isMaster) {
        // true keeps the display on while this view hierarchy is visible; false clears the flag.
        getView().getRootView().setKeepScreenOn(isMaster);
    }

    @Override
    void showLoading() {
        MerchantLoading.show();
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    /**
     * 显示“新单列表”
     */
    private void showNewOrderList() {
        // Each show method sets the empty panel and both lists, so exactly one of the three is
        // visible.
        mFlEmpty.setVisibility(View.GONE);

        mFlNewList.setVisibility(View.VISIBLE);
        mFlOngoingList.setVisibility(View.GONE);

        ConditionalFuncUtils.selectByEnv(null, o -> {
            customContainer.setVisibility(View.VISIBLE);
            return null;
        }, ignored -> null);

    }

    /**
     * 显示“待出餐列表”
     */
    private void showOngoingOrderList() {
        mFlEmpty.setVisibility(View.GONE);

        mFlNewList.setVisibility(View.GONE);
        mFlOngoingList.setVisibility(View.VISIBLE);
        ConditionalFuncUtils.selectByEnv(null, o -> {
            customContainer.setVisibility(View.VISIBLE);
            return null;
        }, ignored -> null);
    }

    /**
     * 显示空白页
     */
    private void showEmptyState() {
        mFlEmpty.setVisibility(View.VISIBLE);

        mFlNewList.setVisibility(View.GONE);
        mFlOngoingList.setVisibility(View.GONE);
        ConditionalFuncUtils.selectByEnv(null, o -> {
            // INVISIBLE hides the custom container but keeps its layout space, unlike the GONE
            // used for the frames.
            customContainer.setVisibility(View.INVISIBLE);
            return null;
        }, ignored -> null);

    }
}
