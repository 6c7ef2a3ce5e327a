/*
 * A page drives its own scope and components from the lifecycle callbacks its PageInstrument
 * calls. Each callback records the new state, moves the ScopeContext's lifecycle (which cancels
 * bound work and releases services on destroy) and forwards the same event to every component.
 * Navigation calls forward to the instrument holding the page. Child instruments made with
 * getInstrument(container, alias, create) are destroyed before the page itself.
 */
package com.didi.app.nova.skeleton;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.didi.app.nova.skeleton.conductor.ControllerChangeHandler;
import com.didi.app.nova.skeleton.internal.page.PageTitleBar;
import com.didi.app.nova.skeleton.internal.page.PageWrapper;
import com.didi.app.nova.skeleton.internal.page.ScopePageInstrument;
import com.didi.app.nova.skeleton.title.ITitleBar;
import com.didichuxing.sofa.permission.PermissionRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen shown by a {@link PageInstrument}. Its lifecycle runs onInitialize, onInflateView,
 * onCreate, then onStart/onResume and onPause/onStop as it comes on top and goes under, and
 * onDestroy, onFinalize when it is finished. A page opened with pushForResult hands the bundle it
 * finishes with to its opener's onPageResult.
 */
public abstract class Page extends PageWrapper implements ScopeLifecycleOwner, ActivityLauncher {

    private Bundle args;
    private ScopeContext scopeContext;
    private final PageTitleBar titleBar = new PageTitleBar();
    private final List<Component> components = new ArrayList<>();
    /**
     * Child stacks by alias, kept in insertion order, which is the order onDestroy tears them
     * down.
     */
    private final Map<String, PageInstrument> childInstruments = new LinkedHashMap<>();
    /**
     * Mirrors the last state moveTo set; addComponent replays events up to it and isDestroyed
     * reads it.
     */
    private int state = ScopeLifecycle.INITIALIZED;

    @NonNull
    public abstract View onInflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    @Override
    public void onCreate(@NonNull View view) {
        // The state is raised before setupComponents runs, so components added there are replayed
        // up to CREATED and get exactly one create.
        moveTo(ScopeLifecycle.CREATED, "create");
        setupComponents(view);
    }

    /** Adds the page's components; runs right after the view is created. */
    public void setupComponents(View view) {
    }

    public void onStart() {
        moveTo(ScopeLifecycle.STARTED, "start");
    }

    public void onResume() {
        moveTo(ScopeLifecycle.RESUMED, "resume");
    }

    public void onPause() {
        // Pause lowers RESUMED back to STARTED and stop lowers STARTED to CREATED; the event name,
        // not the number, picks the callback.
        moveTo(ScopeLifecycle.STARTED, "pause");
    }

    public void onStop() {
        moveTo(ScopeLifecycle.CREATED, "stop");
    }

    public void onDestroy() {
        // Child stacks go first, so their pages are destroyed while this page's scope and services
        // still exist.
        for (PageInstrument child : childInstruments.values()) {
            child.destroyAll();
        }
        childInstruments.clear();
        moveTo(ScopeLifecycle.DESTROYED, "destroy");
    }

    /** The page is gone from its instrument for good. */
    public void onFinalize() {
        Skeleton.watch(this);
    }

    private void moveTo(int newState, String event) {
        // The state is stored before dispatching, so a component added from inside a callback is
        // replayed up to the new state. Components are iterated over a copy so that such additions
        // do not disturb the loop.
        state = newState;
        getScopeContext().dispatch(newState, event);
        for (Component component : new ArrayList<>(components)) {
            component.dispatch(event);
        }
    }

    public boolean isDestroyed() {
        return state == ScopeLifecycle.DESTROYED;
    }

    @Override
    public ScopeContext getScopeContext() {
        // Created on first use by onCreateScopeContext and bound to the base context with this
        // page as owner, so later calls share one scope.
        if (scopeContext == null) {
            scopeContext = onCreateScopeContext();
            scopeContext.bind(getBaseContext(), this);
        }
        return scopeContext;
    }

    public void addComponent(@NonNull Component component) {
        components.add(component);
        // The component is attached first so its callbacks can reach the scope, then replayed.
        // Example: on a resumed page it gets create, start, resume.
        component.attach(getScopeContext());
        for (String event : Component.eventsUpTo(state)) {
            component.dispatch(event);
        }
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }

    @Override
    public Bundle getArgs() {
        // Never returns null: an empty bundle is made once and kept, so values put into it
        // persist.
        if (args == null) {
            args = new Bundle();
        }
        return args;
    }

    public View getView() {
        // Null while no controller holds the page.
        return controller == null ? null : controller.getView();
    }

    public <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public Context getApplicationContext() {
        return getBaseContext().getApplicationContext();
    }

    public Resources getResources() {
        return getBaseContext().getResources();
    }

    public String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /** This page's settings of the title bar, shown while it is on top. */
    public ITitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public PageInstrument getInstrument() {
        return pageInstrument;
    }

    /**
     * A page stack of this page's own inside {@code container}, kept under {@code alias}; with
     * {@code create} false only an existing one is returned. Its pages are destroyed with this page.
     */
    public PageInstrument getInstrument(@NonNull ViewGroup container, @NonNull String alias, boolean create) {
        PageInstrument child = childInstruments.get(alias);
        // With create false, a missing alias yields null. The container matters only when the
        // stack is first made; a later call with the same alias returns the existing stack
        // whatever container it passes.
        if (child == null && create) {
            child = new ScopePageInstrument(getBaseContext(), container);
            childInstruments.put(alias, child);
        }
        return child;
    }

    @Override
    public void push(Page page) {
        getInstrument().pushPage(page);
    }

    @Override
    public void pushForResult(Page page) {
        // This page is recorded as the result target and gets onPageResult only if it is still
        // alive when the pushed page finishes with a result.
        getInstrument().pushPage(page, this);
    }

    @Override
    public void popToRoot() {
        getInstrument().popToRootPage();
    }

    @Override
    public void finish() {
        // hasResult is false here, so the opener's onPageResult is not called even if this page
        // was pushed for a result.
        getInstrument().finishPage(controller, false, null);
    }

    @Override
    public void finish(Bundle result) {
        // hasResult is true here, so the opener gets the result even when it is null.
        getInstrument().finishPage(controller, true, result);
    }

    @Override
    public String alias() {
        // The simple class name, so two pages of one class share an alias.
        return getClass().getSimpleName();
    }

    /** The bundle a page opened with pushForResult finished with. */
    public void onPageResult(Bundle result) {
    }

    /** Back was pressed while this page is on top; true if it took care of it. */
    public boolean onHandleBack() {
        return false;
    }

    @Nullable
    public ControllerChangeHandler getPushHandler() {
        return null;
    }

    @Nullable
    public ControllerChangeHandler getPopHandler() {
        return null;
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    }

    public void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {
    }

    public void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
    }

    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /** Starts an activity from this page's activity; its result reaches this page's onActivityResult. */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Launched from the activity the scope finds by unwrapping its context.
        getScopeContext().getActivity().startActivityForResult(intent, requestCode);
    }

    public void onPermissionGranted() {
    }

    /** Returns true when the page shows its own explanation for the request. */
    public boolean showPermissionExplanation(PermissionRequest request) {
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
}
