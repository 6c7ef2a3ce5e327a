/*
 * Builds a page from a logic view and a presenter through Mvp. onInflateView makes the view and
 * inflates it with the page's base context and scope; onCreate then creates the presenter, so
 * onInflateView must have run first. Lifecycle calls reach Mvp after super on the way up and
 * before super on the way down.
 */
package com.didi.app.nova.skeleton.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Page;

/**
 * A page made of a logic view (its layout) and a presenter, both following the page's lifecycle.
 */
public abstract class MvpPage<V extends MvpView, P extends MvpPresenter> extends Page {

    private Mvp<V, P> mvp;

    protected abstract P onCreatePresenter();

    protected abstract V onCreateLogicView(View container);

    @NonNull
    @Override
    public View onInflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The container is handed to onCreateLogicView before any inflation happens.
        mvp = new Mvp<>(onCreateLogicView(container));
        return mvp.inflate(getBaseContext(), getScopeContext(), container);
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        // mvp was set by onInflateView, which has to have run before this.
        mvp.create(onCreatePresenter());
    }

    @Override
    public void onStart() {
        super.onStart();
        mvp.dispatch("start");
    }

    @Override
    public void onResume() {
        super.onResume();
        mvp.dispatch("resume");
    }

    @Override
    public void onPause() {
        mvp.dispatch("pause");
        super.onPause();
    }

    @Override
    public void onStop() {
        mvp.dispatch("stop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mvp.dispatch("destroy");
        super.onDestroy();
    }

    public V getLogicView() {
        // Null until onInflateView runs.
        return mvp == null ? null : mvp.getView();
    }

    public P getPresenter() {
        return mvp == null ? null : mvp.getPresenter();
    }
}
