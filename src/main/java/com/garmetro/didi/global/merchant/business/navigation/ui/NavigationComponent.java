/*
 * Builds the navigation screen as an MVP component, pairing a NavigationView with a
 * NavigationPresenter through two protected factory methods.
 */
package com.garmetro.didi.global.merchant.business.navigation.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.skeleton.component.BaseMvpComponent;

public class NavigationComponent extends BaseMvpComponent {

    @Override
    protected MvpView onCreateLogicView() {
        return createView();
    }

    @Override
    protected MvpPresenter onCreatePresenter() {
        return createPresenter();
    }

    public NavigationComponent(@NonNull ViewGroup parent) {
        super(parent);
    }

    /**
     * Protected so a subclass can supply a different view or presenter. The framework hooks above
     * delegate here.
     */
    protected NavigationContract.View createView() {
        return new NavigationView();
    }

    protected NavigationContract.Presenter createPresenter() {
        return new NavigationPresenter();
    }
}
