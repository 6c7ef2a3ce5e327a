/*
 * Keeps a back stack of transactions for one container and turns each push or remove into a view
 * change. The page's own push or pop handler does the visible swap, and syncViews then makes the
 * container match the stack. Each transaction remembers the handler that pushed it, and syncViews
 * reads that handler to decide how far down the stack views stay visible.
 */
package com.didi.app.nova.skeleton.conductor;

import android.view.View;
import android.view.ViewGroup;

import com.didi.app.nova.skeleton.conductor.changehandler.PageChangeHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The back stack of one container: pushes and removes pages' views through their change handlers.
 * A page's view stays shown under the one above while that one was pushed without removing it.
 */
public class Router {
    private final ViewGroup container;
    private final List<RouterTransaction> backstack = new ArrayList<>();
    private ControllerChangeHandler changeHandler;

    public Router(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /** A copy, bottom first. */
    public List<RouterTransaction> getBackstack() {
        return new ArrayList<>(backstack);
    }

    /** The change used where a page names none. */
    public void setChangeHandler(ControllerChangeHandler handler) {
        changeHandler = handler;
    }

    public void push(RouterTransaction transaction) {
        View from = topView();
        ControllerChangeHandler handler = pick(transaction.getController().getPage().getPushHandler());
        // Stored so later syncViews calls know whether this page covers those beneath it.
        transaction.pushHandler = handler;
        backstack.add(transaction);
        handler.performChange(container, from, transaction.getController().getView(), true);
        // The old top view is excluded from syncing because the handler may still be animating it
        // away.
        syncViews(from);
    }

    public void remove(RouterTransaction transaction) {
        int index = backstack.indexOf(transaction);
        if (index < 0) {
            return;
        }
        // Only removing the top page needs a pop change; a page lower down just loses its view at
        // once.
        boolean wasTop = index == backstack.size() - 1;
        backstack.remove(index);
        View view = transaction.getController().getView();
        if (wasTop) {
            pick(transaction.getController().getPage().getPopHandler()).performChange(container, view, topView(), false);
        } else if (view != null) {
            container.removeView(view);
        }
        syncViews(null);
    }

    /** Whether the page's view is in the container now. */
    public boolean isShown(RouterTransaction transaction) {
        View view = transaction.getController().getView();
        return view != null && view.getParent() == container;
    }

    private ControllerChangeHandler pick(ControllerChangeHandler handler) {
        if (handler != null) {
            return handler;
        }
        // With neither a page handler nor a router default, a fresh PageChangeHandler is used: it
        // removes on push and does not animate.
        return changeHandler != null ? changeHandler : new PageChangeHandler();
    }

    private View topView() {
        return backstack.isEmpty() ? null : backstack.get(backstack.size() - 1).getController().getView();
    }

    /**
     * Shows each page that nothing removing-on-push covers, in stack order, and no other; the view
     * that a change handler is taking away ({@code leaving}) is left to it.
     */
    private void syncViews(View leaving) {
        boolean shown = true;
        int position = 0;
        List<View> keep = new ArrayList<>();
        // Walks down from the top, keeping views until it has kept one whose push handler removes
        // on push. Example: stack A, B, C, with B pushed normally and C pushed keeping the view
        // below. C is kept and shown stays true; B is kept and shown turns false; the loop stops,
        // so keep is [B, C] and A is hidden.
        for (int i = backstack.size() - 1; i >= 0 && shown; i--) {
            RouterTransaction t = backstack.get(i);
            View view = t.getController().getView();
            if (view != null) {
                keep.add(0, view);
            }
            shown = !t.pushHandler.removesFromViewOnPush();
        }
        // Removes covered views, but only those belonging to stack entries, leaving foreign
        // children and the leaving view alone.
        for (RouterTransaction t : backstack) {
            View view = t.getController().getView();
            if (view != null && view != leaving && view.getParent() == container && !keep.contains(view)) {
                container.removeView(view);
            }
        }
        for (View view : keep) {
            if (view.getParent() != container) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // position is one past the previous kept view, so a re-added view lands just above
                // it; min guards an index beyond the child count. Example: container [B] with keep
                // [A, B] adds A at 0, giving [A, B], then position becomes 2 after B.
                container.addView(view, Math.min(position, container.getChildCount()));
            }
            position = container.indexOfChild(view) + 1;
        }
    }
}
