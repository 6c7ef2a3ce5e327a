/*
 * Component that assembles the home empty-state screen. createView supplies a HomeEmptyView and
 * createPresenter a HomeEmptyPresenter, and the base MVP component uses both over the given
 * parent.
 */
package com.garmetro.didi.global.merchant.business.home.ui.empty;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;

/**
 * Description：首页空页面的Component
 */
public class HomeEmptyComponent extends BaseMvpComponent {

    public HomeEmptyComponent(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected HomeEmptyContract.View createView() {
        return new HomeEmptyView();
    }

    @Override
    protected HomeEmptyContract.Presenter createPresenter() {
        return new HomeEmptyPresenter();
    }

}
