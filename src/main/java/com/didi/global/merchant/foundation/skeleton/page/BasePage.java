/*
 * Base page that supplies inflation, field binding and a shared loading, error and empty view.
 * onInflateView calls the subclass's inflateLayout and binds ButterKnife fields to the result;
 * onCreate then hides the title bar when AppUtils.isEnabled() is true, looks up the loading view
 * by getLoadingViewId and routes its retry action to onPageRetry. The show and hide methods
 * forward to that view and do nothing when the layout has none.
 */
package com.didi.global.merchant.foundation.skeleton.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.didi.app.nova.skeleton.Page;
import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantPageLoadingView;

public abstract class BasePage extends Page {

    private MerchantPageLoadingView mLoadingView;

    /**
     * 获取 {@link DialogController}，在 Base Page 中的宿主应该是 {@link android.app.Activity}.
     * 而此 Activity 若不实现 {@link DialogController} ，则抛错
     *
     * @return DialogController
     */
    protected DialogController getDialogController() {
        // Throws IllegalStateException unless the base context implements DialogController, which
        // makes the cast below always succeed.
        if (!(getBaseContext() instanceof DialogController)) {
            throw new IllegalStateException("The page should attach to the activity that implements IDialogController.");
        }
        return ((DialogController) getBaseContext());
    }

    @Override
    @CallSuper
    public void onCreate(@NonNull View rootView) {
        super.onCreate(rootView);
        if (AppUtils.isEnabled()) {
            getTitleBar().setHidden(true);
        }
        // Subclasses change the id by overriding getLoadingViewId; if the layout has no view with
        // that id the field stays null.
        mLoadingView = getView().findViewById(getLoadingViewId());
        if (mLoadingView != null) {
            // Retry on the loading view calls onPageRetry, which does nothing unless a subclass
            // overrides it.
            mLoadingView.setOnRetryListener(this::onPageRetry);
        }
    }

    @NonNull
    @Override
    public View onInflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflateLayout(inflater, parent);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    protected abstract View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public int getLoadingViewId() {
        return R.id.merchant_custom_loading_default_view_id;
    }

    public void showPageLoading() {
        // Each of these methods returns quietly when no loading view was found, so pages without
        // one can call them freely.
        if (mLoadingView == null) return;
        mLoadingView.showLoadingView();
    }

    public void showPageError(int code, String message) {
        if (mLoadingView == null) {
            return;
        }
        mLoadingView.showErrorView(code, message);
    }

    public void showPageEmpty() {
        if (mLoadingView == null) {
            return;
        }
        mLoadingView.showEmptyView();
    }

    public void hidePageLoading() {
        if (mLoadingView == null) {
            return;
        }
        mLoadingView.hide();
    }

    public void onPageRetry() {

    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
    }
}
