/*
 * Wires the home tip area together: given a parent view, it builds a HomeTipView for display and a
 * HomeTipPresenter that decides which warning tips appear.
 */
package com.garmetro.didi.global.merchant.business.home.ui.tip;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;

public class HomeTipComponent extends BaseMvpComponent {
    public HomeTipComponent(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected HomeTipContract.View createView() {
        return new HomeTipView();
    }

    @Override
    protected HomeTipContract.Presenter createPresenter() {
        return new HomeTipPresenter();
    }
}
