/*
 * Defines a base page that chooses one concrete page, tablet or phone, when it is constructed and
 * passes its callbacks to that page. The callbacks cover lifecycle, state saving, menu, activity
 * and permission results, page results, back handling, titles and transitions. The framework sees
 * only this outer page; in onInitialize it hands its controller, instrument and base context to
 * the inner page so that page works as if it were hosted directly. Start and resume run the outer
 * page first, while pause, stop, destroy and finalize run the delegate first, so the delegate's
 * active period sits inside the outer page's.
 */
package com.didi.app.nova.skeleton.internal.page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.ScopeContext;
import com.didi.app.nova.skeleton.conductor.ControllerChangeHandler;
import com.didi.global.merchant.foundation.utility.utils.AppUtils;
import com.didichuxing.sofa.permission.PermissionRequest;

/**
 * 按开关把所有回调转发给平板页面或手机页面的页面基类
 */
@SuppressLint("MissingSuperCall")
public abstract class BiClientPageDispatcher extends Page {

    /**
     * This is set once in the constructor and never reassigned. Every override dereferences it, so
     * neither factory method may return null.
     */
    private Page delegate;

    public BiClientPageDispatcher() {
        super();
        // This runs inside the constructor, so createPhonePage() and createTabletPage() execute
        // before subclass field initializers and constructor bodies; they must not depend on
        // subclass fields.
        initDelegate();
    }

    public Page getDelegate() {
        return delegate;
    }

    /**
     *  子类覆写该方法，创造出手机页面
     */
    public abstract Page createPhonePage();

    /**
     *  子类覆写该方法，创造出平板页面
     */
    public abstract Page createTabletPage();

    @NonNull
    @Override
    public View onInflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The view shown for this page is the delegate's layout.
        return delegate.onInflateView(inflater, container);
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // These are copied after super.onInitialize() has run. The delegate must be a PageWrapper,
        // or the attach cast on the next line throws ClassCastException.
        delegate.controller = controller;
        delegate.pageInstrument = getInstrument();
        ((PageWrapper) delegate).attach(getBaseContext(), getInstrument(), controller);
    }

    @NonNull
    @Override
    protected ScopeContext onCreateScopeContext() {
        // The delegate decides which ScopeContext is created for this page.
        return delegate.onCreateScopeContext();
    }

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The outer page starts first and the delegate follows.
        delegate.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        // The delegate pauses before the outer page, the reverse of the order used for start and
        // resume.
        delegate.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        delegate.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The delegate is torn down while the outer page is still alive.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onFinalize() {
        delegate.onFinalize();
        super.onFinalize();
    }

    @Override
    public void setArgs(Bundle args) {
        // Both pages store the same bundle, so their arguments match.
        super.setArgs(args);
        delegate.setArgs(args);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // super is not called here, so the saved state comes only from the delegate.
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        delegate.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {
        delegate.onSaveViewState(view, outState);
    }

    @Override
    public void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        delegate.onRestoreViewState(view, savedViewState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        delegate.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionGranted() {
        delegate.onPermissionGranted();
    }

    @Override
    public boolean showPermissionExplanation(PermissionRequest request) {
        // The delegate's return value decides whether an explanation is shown.
        return delegate.showPermissionExplanation(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPageResult(Bundle result) {
        delegate.onPageResult(result);
    }

    @Override
    public boolean onHandleBack() {
        // The delegate alone decides whether the back press is consumed.
        return delegate.onHandleBack();
    }

    @Override
    protected String overrideTitle() {
        // The title text also comes only from the delegate.
        return delegate.overrideTitle();
    }

    @Override
    protected String getTitle() {
        return delegate.getTitle();
    }

    @Override
    public ControllerChangeHandler getPushHandler() {
        // The push and pop transition animations are the delegate's choice.
        return delegate.getPushHandler();
    }

    @Override
    public ControllerChangeHandler getPopHandler() {
        return delegate.getPopHandler();
    }

    // 初始化delegate
    private void initDelegate() {
        // 开关开启时创建平板页面，关闭时创建手机页面
        delegate = AppUtils.isEnabled() ? createTabletPage() : createPhonePage();
    }
}
