/*
 * A search-result component for shops. It holds the back listener from its constructor and hands
 * it to the view, whose back control calls it. The presenter runs the search.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.component;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garmetro.didi.global.merchant.common.component.search.result.AbstractSearchResultComponent;
import com.garmetro.didi.global.merchant.common.component.search.result.SearchResultContract;

public class ShopSelectResultComponent extends AbstractSearchResultComponent {

    private OnBackListener backListener;

    public ShopSelectResultComponent(@NonNull ViewGroup parentView, OnBackListener backListener) {
        super(parentView);
        this.backListener = backListener;
    }

    @Override
    protected SearchResultContract.View createView() {
        return new ShopSelectResultView(backListener);
    }

    @Override
    protected SearchResultContract.Presenter createPresenter() {
        return new ShopSelectResultPresenter();
    }

    /**
     * Called when the back control in the result view is clicked.
     */
    public interface OnBackListener {

        void onBack();
    }
}
