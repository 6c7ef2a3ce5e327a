/*
 * Holds what the view half needs once inflated. inflate records the context and scope and keeps
 * the root returned by inflateView; Mvp.create later hands the view its presenter. All resource
 * helpers read through the stored context, so they work only after inflate.
 */
package com.didi.app.nova.skeleton.mvp;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.didi.app.nova.skeleton.ScopeContext;

/**
 * The view half of a page, component or activity: inflates its layout and shows what its
 * presenter gives it.
 */
public abstract class MvpView<P extends MvpPresenter> {

    /**
     * Null until inflate runs; every resource helper below depends on it.
     */
    private Context context;
    private View view;
    /**
     * Set by Mvp.create before this view's onCreate runs.
     */
    private P presenter;
    private ScopeContext scopeContext;

    @NonNull
    protected abstract View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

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

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    public P getPresenter() {
        return presenter;
    }

    public ScopeContext getScopeContext() {
        return scopeContext;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /**
     * Delegates to ContextCompat, which picks the method available on the device's API level.
     */
    public int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public AssetManager getAssets() {
        return context.getAssets();
    }

    View inflate(Context context, ScopeContext scope, ViewGroup container) {
        this.context = context;
        this.scopeContext = scope;
        // The inflater is made from the given context, and the container is passed to inflateView.
        view = inflateView(LayoutInflater.from(context), container);
        return view;
    }

    void setPresenter(P presenter) {
        this.presenter = presenter;
    }
}
