/*
 * Owns one page's view and its back-stack transaction, which is created once with the controller
 * and points back to it. create attaches the page, inflates its view and then runs onCreate on
 * every registered wrapper. bindTitleBar later reads the title bar of the last registered wrapper.
 */
package com.didi.app.nova.skeleton.internal.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.PageInstrument;
import com.didi.app.nova.skeleton.conductor.RouterTransaction;
import com.didi.app.nova.skeleton.title.ITitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one page of an instrument: attaches it, inflates its view, and tells every page attached
 * to it (the page and the one it hands its calls on to) that the view was created.
 */
public class PageController {
    private final Page page;
    private final PageInstrument instrument;
    private final List<PageWrapper> wrappers = new ArrayList<>();
    /**
     * The same transaction object serves every push and remove of this page, since the Router
     * finds entries by identity.
     */
    private final RouterTransaction transaction = new RouterTransaction(this);
    private View view;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PageController(Page page, PageInstrument instrument) {
        this.page = page;
        this.instrument = instrument;
    }

    public Page getPage() {
        return page;
    }

    public View getView() {
        return view;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public RouterTransaction getTransaction() {
        return transaction;
    }

    void addWrapper(PageWrapper wrapper) {
        // Registering the same wrapper twice is ignored, so onCreate runs once per wrapper.
        if (!wrappers.contains(wrapper)) {
            wrappers.add(wrapper);
        }
    }

    /** Attaches the page, inflates its view into {@code container}'s parameters and creates it. */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public View create(Context context, ViewGroup container) {
        ((PageWrapper) page).attach(context, instrument, this);
        // Attaching comes first, so the page is attached by the time onInflateView runs.
        view = page.onInflateView(LayoutInflater.from(context), container);
        // A copy is iterated so a wrapper's onCreate can register further wrappers without
        // breaking the loop; wrappers added here are not called this time.
        for (PageWrapper wrapper : new ArrayList<>(wrappers)) {
            wrapper.onCreate(view);
        }
        return view;
    }

    /** Shows the innermost page's title bar settings on {@code bar} (null: stop showing them). */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void bindTitleBar(ITitleBar bar) {
        // With no wrappers the page's own title bar is used, otherwise that of the last one added;
        // the title always comes from the page.
        PageWrapper inner = wrappers.isEmpty() ? page : wrappers.get(wrappers.size() - 1);
        ((PageTitleBar) ((Page) inner).getTitleBar()).bind(bar, page.getTitle());
    }
}
