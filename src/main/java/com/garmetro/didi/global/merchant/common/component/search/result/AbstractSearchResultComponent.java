/*
 * Links the MVP framework's creation hooks to the createView and createPresenter methods that
 * subclasses implement, and exposes search2 so callers can start a search without holding the
 * presenter.
 */
package com.garmetro.didi.global.merchant.common.component.search.result;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpComponent;
import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;

/**
 * Base MVP component for search results. Subclasses build the view and presenter, which the
 * framework obtains through onCreateLogicView and onCreatePresenter.
 */
public abstract class AbstractSearchResultComponent<V extends SearchResultContract.View, P extends SearchResultContract.Presenter> extends MvpComponent {

    @Override
    protected MvpView onCreateLogicView() {
        return createView();
    }

    @Override
    protected MvpPresenter onCreatePresenter() {
        return createPresenter();
    }

    public AbstractSearchResultComponent(@NonNull ViewGroup parentView) {
        super(parentView);
    }

    protected abstract V createView();

    protected abstract P createPresenter();

    /**
     * getPresenter is untyped here, so it is cast to the contract presenter type that P is bounded
     * by.
     */
    public void search2(String keyword) {
        ((SearchResultContract.Presenter) getPresenter()).search(keyword);
    }
}
