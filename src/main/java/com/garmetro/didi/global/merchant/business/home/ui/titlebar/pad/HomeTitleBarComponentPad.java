/*
 * Builds the pad title bar as an MVP component hosted in the given ViewGroup, supplying a new
 * HomeTitleBarView and HomeTitleBarPresenter through its two factory overrides so that the base
 * component can pair them.
 */
package com.garmetro.didi.global.merchant.business.home.ui.titlebar.pad;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;

public class HomeTitleBarComponentPad extends BaseMvpComponent<HomeTitleBarContract.View, HomeTitleBarContract.Presenter> {

    @NonNull
    @Override
    protected HomeTitleBarContract.View createView() {
        return new HomeTitleBarView();
    }

    @NonNull
    @Override
    protected HomeTitleBarContract.Presenter createPresenter() {
        return new HomeTitleBarPresenter();
    }

    public HomeTitleBarComponentPad(@NonNull ViewGroup viewGroup) {
        super(viewGroup);
    }
}
