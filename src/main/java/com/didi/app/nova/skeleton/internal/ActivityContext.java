/*
 * Provides a scope context backed by a SkeletonActivity. Navigation goes to the activity's
 * instrument when one exists, finishing closes the activity, and the alias and arguments are read
 * from the activity and its launching intent. Each navigator call reads the activity field at call
 * time rather than caching anything.
 */
package com.didi.app.nova.skeleton.internal;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.didi.app.nova.skeleton.Navigator;
import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.ScopeContext;
import com.didi.app.nova.skeleton.SkeletonActivity;
import com.didi.app.nova.skeleton.dialog.Dialog;

/**
 * 以 Activity 为容器的作用域上下文，提供导航与参数
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityContext extends ScopeContext {

    /**
     * Every navigator method and getter dereferences this, so it must be non-null before any of
     * them runs.
     */
    SkeletonActivity activity;

    public ActivityContext(SkeletonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Navigator createNavigator() {
        return new Navigator() {
            @Override
            public void push(Page page) {
                // When the activity has no instrument, the push is dropped with no error.
                if (activity.getInstrument() != null) {
                    activity.getInstrument().pushPage(page);
                }
            }

            @Override
            public void pushForResult(Page page) {
                // This is an ordinary push; nothing records that a result was asked for.
                push(page);
            }

            @Override
            public void popToRoot() {
                if (activity.getInstrument() != null) {
                    activity.getInstrument().popToRootPage();
                }
            }

            @Override
            public void finish() {
                activity.finish();
            }

            @Override
            public void finish(Bundle result) {
                // Calls finish(), so the activity closes and the result bundle is not passed on.
                finish();
            }

            @Override
            public void showDialog(@NonNull Dialog dialog, @NonNull String tag) {
                // The dialog is shown only when an instrument exists; otherwise the call does
                // nothing.
                if (activity.getInstrument() != null)
                    dialog.show(activity.getInstrument(), tag);
            }
        };
    }

    @Override
    public String getAlias() {
        return activity.getActivityAlias();
    }

    @Override
    public Bundle getArgs() {
        // This is null when the launching intent has no extras, so callers must handle a null
        // Bundle.
        return activity.getIntent().getExtras();
    }
}
