/*
 * Hosts a page stack inside a FragmentActivity and mirrors each activity callback into the
 * activity's own scope and then into its components. Setup callbacks dispatch after super has run;
 * teardown callbacks dispatch before it. onCreate runs initPage, then onAfterCreate, and only then
 * dispatches create, so both hooks run before anything hears it.
 */
package com.didi.app.nova.skeleton;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.app.nova.skeleton.internal.ActivityContext;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity that hosts pages: subclasses set up their page stack in initPage (then
 * onAfterCreate runs), and give it through getPageInstrument. The activity has a scope of its own
 * that its components follow; activity results and permission results go to the top page.
 */
public abstract class SkeletonActivity extends FragmentActivity implements ScopeLifecycleOwner {

    /**
     * Created lazily by getScopeContext and bound with this activity as both arguments.
     */
    private ScopeContext scopeContext;
    /**
     * Components in the order they were added; each hears every event after the scope does.
     */
    private final List<Component> components = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage(savedInstanceState);
        onAfterCreate(savedInstanceState);
        dispatch(ScopeLifecycle.CREATED, "create");
    }

    protected void initPage(@Nullable Bundle savedInstanceState) {
    }

    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
    }

    /** The page stack of this activity, if it has one. */
    @Nullable
    public PageInstrument getPageInstrument() {
        return null;
    }

    @Nullable
    public PageInstrument getInstrument() {
        return getPageInstrument();
    }

    public String getActivityAlias() {
        return getClass().getSimpleName();
    }

    @Override
    public ScopeContext getScopeContext() {
        if (scopeContext == null) {
            scopeContext = new ActivityContext(this);
            scopeContext.bind(this, this);
        }
        return scopeContext;
    }

    public void addComponent(@NonNull Component component) {
        components.add(component);
        component.attach(getScopeContext());
        // Replays to a late component the events that Component.eventsUpTo lists for the scope's
        // current state, in that order, so it catches up before it hears the next live dispatch.
        for (String event : Component.eventsUpTo(getScopeContext().getLifecycle().state())) {
            component.dispatch(event);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatch(ScopeLifecycle.STARTED, "start");
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatch(ScopeLifecycle.RESUMED, "resume");
    }

    @Override
    protected void onPause() {
        // Pause and stop step the state back, to STARTED and then CREATED, while the event name
        // tells them apart from start and create.
        dispatch(ScopeLifecycle.STARTED, "pause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        dispatch(ScopeLifecycle.CREATED, "stop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dispatch(ScopeLifecycle.DESTROYED, "destroy");
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With the default getPageInstrument returning null, results are dropped; a subclass must
        // supply its stack for the top page to get them.
        Page top = getInstrument() == null ? null : getInstrument().getTopPage();
        if (top != null) {
            top.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Page top = getInstrument() == null ? null : getInstrument().getTopPage();
        if (top != null) {
            top.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void dispatch(int state, String event) {
        getScopeContext().dispatch(state, event);
        // Iterates a copy so a component can add another component while handling an event without
        // breaking this loop.
        for (Component component : new ArrayList<>(components)) {
            component.dispatch(event);
        }
    }
}
