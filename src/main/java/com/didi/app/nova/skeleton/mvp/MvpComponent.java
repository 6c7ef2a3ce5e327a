/*
 * Builds a component from a logic view and a presenter through Mvp. onCreate makes the view,
 * inflates it with the container's context, adds the root to the container when needed, and then
 * creates the presenter. The lifecycle methods forward to Mvp after the super call while starting
 * and before it while stopping.
 */
package com.didi.app.nova.skeleton.mvp;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.Component;

/**
 * A component made of a logic view and a presenter; the view's layout goes into the component's
 * container.
 */
public abstract class MvpComponent<V extends MvpView, P extends MvpPresenter> extends Component {

    private Mvp<V, P> mvp;

    public MvpComponent(@NonNull ViewGroup container) {
        super(container);
    }

    protected abstract V onCreateLogicView();

    protected abstract P onCreatePresenter();

    @Override
    protected void onCreate() {
        super.onCreate();
        mvp = new Mvp<>(onCreateLogicView());
        View view = mvp.inflate(mContainer.getContext(), getScopeContext(), mContainer);
        // inflateView may return the container itself or a view that already has a parent; only a
        // detached root other than the container is added.
        if (view != mContainer && view.getParent() == null) {
            mContainer.addView(view);
        }
        mvp.create(onCreatePresenter());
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

    public V getLogicView() {
        // Null before onCreate has made the Mvp.
        return mvp == null ? null : mvp.getView();
    }

    public P getPresenter() {
        return mvp == null ? null : mvp.getPresenter();
    }
}
