/*
 * The list view for the shop chooser. It registers the header and shop binders, inflates the
 * common list layout, and replaces the list with whatever the presenter sends. A refresh reruns
 * loadData, tapping a shop row switches the shop, and load more does nothing.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpMarker;
import com.garmetro.didi.global.merchant.business.account.shop.ui.ShopsContract;
import com.garmetro.didi.global.merchant.business.account.shop.ui.binder.ShopGroupTitleBinder;
import com.garmetro.didi.global.merchant.business.account.shop.ui.binder.ShopItemBinder;

import java.util.List;

public class ShopSelectView extends ShopsContract.View {

    @Override
    public void onItemClick(ShopSignUpMarker item, View itemView) {
        onShopClick(item, itemView);
    }

    @Override
    public void onLoadMore(ShopSignUpMarker loadMoreItem) {
        onLoadMoreItem(loadMoreItem);
    }

    @Override
    public void onRefresh() {
        // loadData honours needRequest again, so a refresh may repeat the login call.
        getPresenter().loadData();
    }

    @Override
    protected void initBinders() {
        registerBinder(new ShopGroupTitleBinder());
        registerBinder(new ShopItemBinder(getScopeContext()));
    }

    @Override
    public View inflateLayout(@NonNull LayoutInflater mInflater, @NonNull ViewGroup parentView) {

        // The environment decides attachToRoot. The first function gives true and the second gives
        // false.
        View view = mInflater.inflate(R.layout.merchant_component_common_list, parentView,
                ConditionalFuncUtils.selectByEnv(null, o -> returnTrue(o),
                        o -> returnFalse(o)));
        return view;
    }

    private static Boolean returnFalse(Object obj) {

        return false;
    }

    private static Boolean returnTrue(Object obj) {

        return true;
    }

    @Override
    public void setData(List<ShopSignUpMarker> dataList) {
        // Replaces the whole list rather than appending to it.
        mListView.setAllData(dataList);
    }

    public void onShopClick(ShopSignUpMarker item, View itemView) {
        // Header items are ignored.
        if (item instanceof ShopItemModel) {
            getPresenter().onSwitchShop((ShopItemModel) item);
        }
    }

    /**
     * Intentionally empty, since the presenter builds the full list in one pass.
     */
    public void onLoadMoreItem(ShopSignUpMarker loadMoreItem) {

    }
}
