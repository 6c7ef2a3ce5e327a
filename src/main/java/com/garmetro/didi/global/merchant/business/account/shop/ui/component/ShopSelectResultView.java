/*
 * The search result list for shops. It registers the header and shop binders, inflates its layout
 * attached to the parent, and shows or hides the back control by environment. Taps on shop rows go
 * to the presenter's switchShop, and back clicks go to the listener. mSearchBack and the click
 * handler are wired by the generated ViewBinding class.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopItemModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.ShopSignUpMarker;
import com.garmetro.didi.global.merchant.business.account.shop.ui.binder.ShopGroupTitleBinder;
import com.garmetro.didi.global.merchant.business.account.shop.ui.binder.ShopItemBinder;
import com.garmetro.didi.global.merchant.common.component.search.result.BaseSearchResultView;

public class ShopSelectResultView extends BaseSearchResultView {

    @BindView(R.id.merchant_cl_search_back)
    public View mSearchBack;

    private ShopSelectResultComponent.OnBackListener backListener;

    /**
     * Returns null only to fit the function shape selectByEnv takes; the value is discarded.
     */
    private Object showSearchBack(Object obj) {
        ViewUtils.setVisible(mSearchBack);

        return null;
    }

    private Object hideSearchBack(Object obj) {
        ViewUtils.setGone(mSearchBack);

        return null;
    }

    ShopSelectResultView(ShopSelectResultComponent.OnBackListener listener) {
        super();
        backListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The chosen function shows or hides the back control.
        ConditionalFuncUtils.selectByEnv(null, obj -> showSearchBack(obj), obj -> hideSearchBack(obj));
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater mInflater, @NonNull ViewGroup parentView) {
        // attachToRoot is true, so the inflated layout is added to parentView.
        return mInflater.inflate(R.layout.merchant_component_search_result, parentView, true);
    }

    @Override
    protected void initBinders() {
        registerBinder(new ShopGroupTitleBinder());
        registerBinder(new ShopItemBinder(getScopeContext()));
    }

    @Override
    public void onItemClick(Object item, View itemView) {
        // The cast assumes every list item is a ShopSignUpMarker.
        onItemSelected((ShopSignUpMarker) item, itemView);
    }

    public void onItemSelected(ShopSignUpMarker item, View itemView) {
        // Header taps are ignored; only shop rows switch the shop.
        if (item instanceof ShopItemModel) {
            ((ShopSelectResultPresenter) getPresenter()).switchShop((ShopItemModel) item);
        }
    }

    @OnClick
    void onClick(View view) {
        if (view.getId() == R.id.merchant_cl_search_back) {
            // With a null listener, a back click does nothing.
            if (backListener != null) {
                backListener.onBack();
            }
        }

    }

}
