/*
 * Keeps the presenter's logic view, set by Mvp.create, and a destroyed flag. Context and scope are
 * read through that view, so they are available only once the view is set and inflated.
 */
package com.didi.app.nova.skeleton.mvp;

import android.content.Context;

import com.didi.app.nova.skeleton.ScopeContext;

/**
 * The logic half of a page, component or activity: loads data and drives its view.
 */
public abstract class MvpPresenter<V extends MvpView> {

    private V logicView;
    private boolean destroyed;

    public V getLogicView() {
        return logicView;
    }

    public ScopeContext getScopeContext() {
        // Throws if called before the logic view is set.
        return logicView.getScopeContext();
    }

    public Context getContext() {
        return logicView.getContext();
    }

    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    /** True once the presenter's onDestroy has run. */
    public boolean isDestroyed() {
        return destroyed;
    }

    void destroy() {
        // The flag is set before onDestroy, so isDestroyed is already true inside it.
        destroyed = true;
        onDestroy();
    }

    void setLogicView(V view) {
        logicView = view;
    }
}
