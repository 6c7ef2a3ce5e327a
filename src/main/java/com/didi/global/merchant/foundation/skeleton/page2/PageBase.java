/*
 * MVP view base for pages: it inflates the subclass layout, binds ButterKnife fields to it and
 * drives an optional loading view for loading, error and empty states. The loading view is looked
 * up in onCreate, so the show and hide methods do nothing before then or when the layout has no
 * such view. The loading view's retry action calls onPageRetry. Resource and asset lookups fall
 * back to the application context when the page's own lookup throws.
 */
package com.didi.global.merchant.foundation.skeleton.page2;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.widget.loading.MerchantPageLoadingView;

public abstract class PageBase<P extends DialogPage2> extends MvpView<P> {
    private MerchantPageLoadingView mLoadingView;

    /**
     * Requires the view's context to implement DialogController, and otherwise throws
     * IllegalStateException.
     */
    public DialogController getDialogController() {
        if (!(getContext() instanceof DialogController)) {
            throw new IllegalStateException("The page should attach to the activity that implements IDialogController.");
        }
        return (DialogController) getContext();
    }

    @NonNull
    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflateLayout(inflater, parent);
        // Binding right after inflation sets annotated fields before onCreate and any subclass
        // code that uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // When the view is missing, mLoadingView stays null and each show or hide call returns at
        // once.
        mLoadingView = getView().findViewById(getLoadingViewId());
        if (mLoadingView != null) {
            // onPageRetry does nothing unless a subclass overrides it.
            mLoadingView.setOnRetryListener(this::onPageRetry);
        }
    }

    public int getLoadingViewId() {
        return R.id.merchant_custom_loading_default_view_id;
    }

    protected abstract View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public void onPageRetry() {
    }

    public void showPageLoading() {
        if (mLoadingView == null) {
            return;
        }
        mLoadingView.showLoadingView();
    }

    public void showPageError(int errorCode, String msg) {
        if (mLoadingView == null) {
            return;
        }
        mLoadingView.showErrorView(errorCode, msg);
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

    @Override
    public Resources getResources() {
        // If the page's own lookup throws, the application context's resources are used instead.
        try {
            return super.getResources();
        } catch (Exception e) {
            return AppContextHolder.getAppContext().getResources();
        }
    }

    @Override
    public AssetManager getAssets() {
        try {
            // Same fallback as getResources, for assets.
            return super.getAssets();
        } catch (Exception e) {
            return AppContextHolder.getAppContext().getAssets();
        }
    }

}
