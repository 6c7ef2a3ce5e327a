/*
 * MVP component base that forwards the framework's view and presenter factory hooks to the
 * abstract createView and createPresenter, so subclasses build both without overriding the
 * framework-named methods.
 */
package com.didi.global.merchant.foundation.skeleton.component;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpComponent;
import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;

public abstract class BaseMvpComponent<V extends MvpView, P extends MvpPresenter> extends MvpComponent<V, P> {
    public BaseMvpComponent(@NonNull ViewGroup viewGroup) {
        super(viewGroup);
    }

    protected abstract V createView();

    protected abstract P createPresenter();

    @Override
    protected V onCreateLogicView() {
        return createView();
    }

    @Override
    protected P onCreatePresenter() {
        return createPresenter();
    }
}
