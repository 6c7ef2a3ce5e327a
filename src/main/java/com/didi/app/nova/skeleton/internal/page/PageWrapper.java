/*
 * Gives a page the context, instrument and controller it is attached to. attach stores all three,
 * registers the wrapper with the controller and then calls onInitialize, so subclasses see these
 * fields set from onInitialize on. onCreate later receives the controller's view, and getTitle
 * defaults to overrideTitle.
 */
package com.didi.app.nova.skeleton.internal.page;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.didi.app.nova.skeleton.PageHost;
import com.didi.app.nova.skeleton.PageInstrument;
import com.didi.app.nova.skeleton.ScopeContext;
import com.didi.app.nova.skeleton.internal.PageContext;

/**
 * What joins a page to its controller. A page attached to a controller takes its context and
 * instrument, and hears when the controller's view is created; a page handing its calls on to
 * another (BiClientPageDispatcher) attaches that one to its own controller.
 */
public abstract class PageWrapper implements PageHost {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PageController controller;
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PageInstrument pageInstrument;
    /**
     * Set only by attach, so it is null before that.
     */
    private Context baseContext;

    void attach(Context context, PageInstrument instrument, PageController controller) {
        this.baseContext = context;
        this.pageInstrument = instrument;
        this.controller = controller;
        // Registration comes before onInitialize, so code there runs with the wrapper already
        // added to the controller.
        controller.addWrapper(this);
        onInitialize();
    }

    public Context getBaseContext() {
        return baseContext;
    }

    /** Runs once the page is attached, before its view is inflated. */
    public void onInitialize() {
    }

    public abstract void onCreate(@NonNull View view);

    @NonNull
    protected ScopeContext onCreateScopeContext() {
        // Each call makes a new PageContext over this wrapper.
        return new PageContext(this);
    }

    /** A title that replaces the page's own; none by default. */
    protected String overrideTitle() {
        return null;
    }

    /** The text the title bar shows while the page is on top. */
    protected String getTitle() {
        // Returns what overrideTitle returns, so it is null unless a subclass overrides one of the
        // two.
        return overrideTitle();
    }
}
