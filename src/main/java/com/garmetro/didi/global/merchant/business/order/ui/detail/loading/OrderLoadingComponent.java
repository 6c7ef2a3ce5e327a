/*
 * Builds the cover view for an order's detail. createView supplies LoadingView, which creates a
 * full-size page loading widget in code. It turns the presenter's three calls into visibility
 * changes and into the widget's loading or error state. A retry tap on the error goes back to the
 * presenter's loadOrder.
 */
package com.garmetro.didi.global.merchant.business.order.ui.detail.loading;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;
import com.didi.global.merchant.foundation.widget.loading.MerchantPageLoadingView;
import com.garmetro.didi.global.merchant.R;

/**
 * The cover over an order's detail; each screen gives the presenter that knows its order.
 */
public abstract class OrderLoadingComponent extends BaseMvpComponent {

    public OrderLoadingComponent(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected OrderLoadingContract.View createView() {
        return new LoadingView();
    }

    static class LoadingView extends OrderLoadingContract.View {

        @Override
        protected android.view.View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            MerchantPageLoadingView view = new MerchantPageLoadingView(inflater.getContext());
            view.setId(R.id.merchant_custom_loading_default_view_id);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void onPageRetry() {
            getPresenter().loadOrder();
        }

        @Override
        void showLoading() {
            // The view is made visible before the state is shown, as hide leaves it gone.
            getView().setVisibility(android.view.View.VISIBLE);
            showPageLoading();
        }

        @Override
        void showError(int code, String message) {
            // Made visible here too, since an error can follow hide without a loading step in
            // between.
            getView().setVisibility(android.view.View.VISIBLE);
            showPageError(code, message);
        }

        @Override
        void hide() {
            // The loading state is stopped first, then the cover is set GONE so it takes no space
            // in the layout.
            hidePageLoading();
            getView().setVisibility(android.view.View.GONE);
        }
    }
}
