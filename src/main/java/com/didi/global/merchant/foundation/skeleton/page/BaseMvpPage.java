/*
 * MVP variant of the base page: it forwards the framework's presenter and view factory hooks to
 * createP and createV, hides the title bar in onCreate when AppUtils.isEnabled() is true, and
 * resolves dialog actions through the base context. Unlike BasePage it has no loading view and no
 * ButterKnife binding.
 */
package com.didi.global.merchant.foundation.skeleton.page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpPage;
import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;

public abstract class BaseMvpPage<V extends MvpView, P extends MvpPresenter> extends MvpPage<V, P> {

    /**
     * 获取 {@link DialogController}，在 Base Page 中的宿主应该是 {@link android.app.Activity}.
     * 而此 Activity 若不实现 {@link DialogController} ，则抛错
     *
     * @return DialogController
     */
    protected DialogController getDialogController() {
        // Throws IllegalStateException if the host context does not implement DialogController, so
        // callers get a clear error instead of a ClassCastException.
        if (!(getBaseContext() instanceof DialogController)) {
            throw new IllegalStateException("The page should attach to the activity that implements IDialogController.");
        }
        return ((DialogController) getBaseContext());
    }


    //api 适配 p
    @Override
    protected P onCreatePresenter() {
        return createP();
    }
    //api 适配 v
    @Override
    protected V onCreateLogicView(View rootView) {
        return createV(rootView);
    }

    protected abstract P createP();

    protected abstract V createV(View rootView);

    @Override
    @CallSuper
    public void onCreate(@NonNull View rootView) {
        super.onCreate(rootView);
        if (AppUtils.isEnabled()) {
            getTitleBar().setHidden(true);
        }
    }
    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
    }
    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
    }
    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
    }
    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
    }
}
