/*
 * Builds its content from the subclass's view during initPage, attaches the subclass's presenter
 * in onAfterCreate, then forwards each lifecycle step to the Mvp object as a named event. Start
 * and resume are forwarded after the platform step, while pause, stop and destroy are forwarded
 * before it. Teardown therefore reaches the presenter while the activity is still in its previous
 * state.
 */
package com.didi.global.merchant.foundation.skeleton.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.SkeletonActivity;
import com.didi.app.nova.skeleton.mvp.Mvp;
import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;

/**
 * An activity made of a logic view (its content) and a presenter, both following the activity's
 * lifecycle. Subclasses add their navigation parts in initNavigation.
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter> extends SkeletonActivity {

    /**
     * This is null until initPage runs; every lifecycle override below dereferences it, so
     * initPage must run before onStart.
     */
    private Mvp<V, P> mvp;

    protected abstract V createView();

    protected abstract P createPresenter();

    @Override
    @CallSuper
    protected void initPage(@Nullable Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        mvp = new Mvp<>(createView());
        // The content frame is passed as the parent, and the inflated view then replaces the whole
        // content.
        View content = mvp.inflate(this, getScopeContext(), (ViewGroup) findViewById(android.R.id.content));
        setContentView(content);
    }

    /** The presenter is created once every initPage (subclasses' included) has set the activity up. */
    @Override
    @CallSuper
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // createPresenter is called only here, after initPage. initNavigation runs only once the
        // presenter is attached, so navigation code can reach both the view and the presenter.
        mvp.create(createPresenter());
        initNavigation();
    }

    /** Adds the activity's navigation parts; runs once its view and presenter exist. */
    protected void initNavigation() {
    }

    public V getMvpView() {
        // Returns null when asked before initPage.
        return mvp == null ? null : mvp.getView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mvp.dispatch("start");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvp.dispatch("resume");
    }

    @Override
    protected void onPause() {
        mvp.dispatch("pause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        mvp.dispatch("stop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mvp.dispatch("destroy");
        super.onDestroy();
    }
}
