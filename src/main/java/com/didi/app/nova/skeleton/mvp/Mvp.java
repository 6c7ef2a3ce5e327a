/*
 * Holds one view and its presenter and forwards lifecycle events to both. Call inflate first so
 * the view has its context and root, then call create with the presenter; dispatch ignores every
 * event until create has run. Start and resume reach the view before the presenter, while pause,
 * stop and destroy reach the presenter first.
 */
package com.didi.app.nova.skeleton.mvp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.didi.app.nova.skeleton.ScopeContext;

/**
 * Joins a view and its presenter and takes both through the lifecycle of what holds them (an
 * MvpPage, MvpComponent or activity): create, start, resume, pause, stop, destroy.
 */
public final class Mvp<V extends MvpView, P extends MvpPresenter> {
    private final V view;
    /**
     * Null until create runs; dispatch checks it to drop early events.
     */
    private P presenter;

    public Mvp(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public P getPresenter() {
        return presenter;
    }

    /** Inflates the view's layout into {@code container}'s parameters and returns its root. */
    public View inflate(Context context, ScopeContext scope, ViewGroup container) {
        return view.inflate(context, scope, container);
    }

    /** Joins {@code presenter} to the view, then creates the view and the presenter. */
    @SuppressWarnings("unchecked")
    public void create(P presenter) {
        this.presenter = presenter;
        // Both links are set before either onCreate runs, so each side can reach the other from
        // its own onCreate.
        view.setPresenter(presenter);
        presenter.setLogicView(view);
        view.onCreate();
        presenter.onCreate();
    }

    public void dispatch(String event) {
        if (presenter == null) {
            return;
        }
        // Events are the lowercase strings sent by MvpPage and MvpComponent; any other string is
        // ignored.
        switch (event) {
            case "start": view.onStart(); presenter.onStart(); break;
            case "resume": view.onResume(); presenter.onResume(); break;
            case "pause": presenter.onPause(); view.onPause(); break;
            case "stop": presenter.onStop(); view.onStop(); break;
            // The presenter's destroy marks it destroyed before its onDestroy runs.
            case "destroy": presenter.destroy(); view.onDestroy(); break;
            default: break;
        }
    }
}
