/*
 * Keeps its own record of each page's lifecycle state, keyed by controller identity, beside the
 * router's back stack. Every change (push, finish, host state) ends in sync. Sync computes a
 * target state for each stack position and walks each page toward it one step at a time through
 * moveTo. moveTo calls the page's callbacks, binds the title bar to the resumed page and notifies
 * listeners. A controller present in states means its page is alive, and destroy removes it.
 * Results go to the opener recorded at push time.
 */
package com.didi.app.nova.skeleton;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.didi.app.nova.skeleton.conductor.Router;
import com.didi.app.nova.skeleton.conductor.RouterTransaction;
import com.didi.app.nova.skeleton.dialog.Dialog;
import com.didi.app.nova.skeleton.internal.page.PageController;
import com.didi.app.nova.skeleton.title.ITitleBar;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A back stack of pages inside one container view. The top page is resumed while its host is; a
 * page under it stays started while its view still shows, and is stopped otherwise. Dialogs shown
 * through it sit in its dialog container, and back closes them first.
 */
public class PageInstrument {

    public final Router router;
    private final Context context;
    private final List<IScopeLifecycle> listeners = new ArrayList<>();
    /**
     * Identity-keyed. An entry exists from a page's creation until destroy, and finishPage treats
     * a missing entry as already finished.
     */
    private final Map<PageController, Integer> states = new IdentityHashMap<>();
    /**
     * The opener that receives each pushed-for-result page's bundle; the entry is removed when
     * that page finishes.
     */
    private final Map<PageController, Page> resultTargets = new IdentityHashMap<>();
    private final List<Dialog> dialogs = new ArrayList<>();
    private ITitleBar titleBar;
    private ViewGroup dialogContainer;
    private int hostState;
    /** Pages that a page opens while it is created go on top of it, as it is pushed first. */
    private List<Runnable> pushedWhileCreating;

    /** The host state of a stack whose host is shown. */
    protected static final int RESUMED = ScopeLifecycle.RESUMED;

    protected PageInstrument(@NonNull Context context, @NonNull ViewGroup container, int hostState) {
        this.context = context;
        this.router = new Router(container);
        this.hostState = hostState;
    }

    public void setRootPage(@NonNull Page page) {
        List<RouterTransaction> stack = router.getBackstack();
        // Every existing page is removed and destroyed, top first, before the new root is pushed;
        // no opener of a removed page receives a result.
        for (int i = stack.size() - 1; i >= 0; i--) {
            PageController controller = stack.get(i).getController();
            router.remove(controller.getTransaction());
            destroy(controller);
        }
        pushPage(page, null);
    }

    public void pushPage(@NonNull Page page) {
        pushPage(page, null);
    }

    /** Pushes {@code page}; the bundle it finishes with goes to {@code resultTarget}, if any. */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void pushPage(@NonNull Page page, @Nullable Page resultTarget) {
        // A push made during another page's creation is queued and replayed once that page is on
        // the stack, so it lands above it.
        if (pushedWhileCreating != null) {
            pushedWhileCreating.add(() -> pushPage(page, resultTarget));
            return;
        }
        Page from = getTopPage();
        PageController controller = new PageController(page, this);
        // The finally resets the queue even if creation throws, so later pushes are not queued.
        List<Runnable> pushedOnTop = pushedWhileCreating = new ArrayList<>();
        try {
            controller.create(context, router.getContainer());
        } finally {
            pushedWhileCreating = null;
        }
        // The page starts at CREATED; sync below raises it to the host's state and lowers the page
        // it covers.
        states.put(controller, ScopeLifecycle.CREATED);
        notify("create", page);
        if (resultTarget != null) {
            resultTargets.put(controller, resultTarget);
        }
        router.push(controller.getTransaction());
        sync();
        Skeleton.logTransition(from, page);
        // Queued pushes run in request order, each pushing and syncing in turn.
        for (Runnable push : pushedOnTop) {
            push.run();
        }
    }

    /** Pops the top page, the root too. */
    public void popPage() {
        List<RouterTransaction> stack = router.getBackstack();
        // Unlike handleBack, this also pops the root, leaving an empty stack.
        if (!stack.isEmpty()) {
            finishPage(stack.get(stack.size() - 1).getController(), false, null);
        }
    }

    public void popToRootPage() {
        List<RouterTransaction> stack = router.getBackstack();
        // The loop stops at index 0, so the root stays; each finish runs its own sync.
        for (int i = stack.size() - 1; i > 0; i--) {
            finishPage(stack.get(i).getController(), false, null);
        }
    }

    /** Pops the pages above the topmost one of {@code pageClass}. */
    public void popToPage(@NonNull Class<?> pageClass) {
        List<RouterTransaction> stack = router.getBackstack();
        // Example: with a stack of Home, List, Detail, Edit and List.class, it finishes Edit, then
        // Detail, and stops at List. With no match every page above the root goes, and the root is
        // never tested.
        for (int i = stack.size() - 1; i > 0 && !pageClass.isInstance(stack.get(i).getController().getPage()); i--) {
            finishPage(stack.get(i).getController(), false, null);
        }
    }

    public boolean containsPage(@NonNull Class<?> pageClass) {
        for (RouterTransaction t : router.getBackstack()) {
            if (pageClass.isInstance(t.getController().getPage())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasRootPage() {
        return getBackstackSize() > 0;
    }

    public int getBackstackSize() {
        return router.getBackstack().size();
    }

    @Nullable
    public Page getTopPage() {
        List<RouterTransaction> stack = router.getBackstack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).getController().getPage();
    }

    /**
     * Back: closes the top dialog, else lets the top page take it, else pops the top page unless it
     * is the root. False when nothing took it.
     */
    public boolean handleBack() {
        // Order is the top dialog, then the top page's onHandleBack, then a pop. At the root it
        // returns false, leaving the press to the caller.
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).dismiss();
            return true;
        }
        Page top = getTopPage();
        if (top == null) {
            return false;
        }
        if (top.onHandleBack()) {
            return true;
        }
        if (getBackstackSize() > 1) {
            popPage();
            return true;
        }
        return false;
    }

    /** Hears the lifecycle of every page of this stack. */
    public void addLifecycleListener(@NonNull IScopeLifecycle listener) {
        listeners.add(listener);
    }

    public void removeLifecycleListener(@NonNull IScopeLifecycle listener) {
        listeners.remove(listener);
    }

    /** The bar that shows the top page's title settings. */
    public void setTitleBar(@Nullable ITitleBar bar) {
        List<RouterTransaction> stack = router.getBackstack();
        if (!stack.isEmpty()) {
            PageController top = stack.get(stack.size() - 1).getController();
            // A resumed top page gets the new bar now; otherwise moveTo binds it when a page next
            // resumes.
            if (states.get(top) == ScopeLifecycle.RESUMED) {
                top.bindTitleBar(bar);
            }
        }
        titleBar = bar;
    }

    public void setDialogContainer(@Nullable ViewGroup container) {
        dialogContainer = container;
    }

    /** Removes the page held by {@code controller}; with {@code hasResult} its opener gets the result. */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void finishPage(PageController controller, boolean hasResult, @Nullable Bundle result) {
        // A null or already destroyed controller is ignored, so finishing twice does nothing.
        if (controller == null || !states.containsKey(controller)) {
            return;
        }
        Page from = getTopPage();
        // The page is destroyed, paused and stopped first if needed, before its opener hears the
        // result.
        router.remove(controller.getTransaction());
        destroy(controller);
        Page target = resultTargets.remove(controller);
        // The result reaches the opener before sync, while it is still at its covered state, and
        // only when the opener has not been destroyed.
        if (hasResult && target != null && !target.isDestroyed()) {
            target.onPageResult(result);
        }
        sync();
        // Finishing a page that is not on top leaves the top unchanged and logs nothing.
        if (from != getTopPage()) {
            Skeleton.logTransition(from, getTopPage());
        }
    }

    /** Where dialogs go: the dialog container if one is set, else the pages' container. */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ViewGroup getDialogHost() {
        return dialogContainer != null ? dialogContainer : router.getContainer();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void onDialogShown(Dialog dialog) {
        dialogs.add(dialog);
        // The dialog container is visible while at least one dialog is open and hidden when the
        // last one closes.
        if (dialogContainer != null) {
            dialogContainer.setVisibility(View.VISIBLE);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void onDialogDismissed(Dialog dialog) {
        dialogs.remove(dialog);
        if (dialogContainer != null && dialogs.isEmpty()) {
            dialogContainer.setVisibility(View.GONE);
        }
    }

    /** The host (activity, or page of a child stack) moved to {@code state}. */
    void setHostState(int state) {
        // DESTROYED tears everything down instead of syncing, since sync never raises pages past
        // CREATED for it.
        if (state == ScopeLifecycle.DESTROYED) {
            destroyAll();
            return;
        }
        hostState = state;
        sync();
    }

    /** Destroys every page, the top first. */
    void destroyAll() {
        hostState = ScopeLifecycle.DESTROYED;
        // Iterates a copy, since the list may change while dialogs are dismissed.
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            dialog.dismiss();
        }
        List<RouterTransaction> stack = router.getBackstack();
        for (int i = stack.size() - 1; i >= 0; i--) {
            PageController controller = stack.get(i).getController();
            router.remove(controller.getTransaction());
            destroy(controller);
        }
        // Cleared after the pages are gone, so no opener receives a result from this teardown.
        resultTargets.clear();
    }

    private void destroy(PageController controller) {
        if (!states.containsKey(controller)) {
            return;
        }
        // Pause and stop run first, so a page always goes RESUMED, STARTED, CREATED before
        // onDestroy.
        moveTo(controller, ScopeLifecycle.CREATED);
        // Removed before onDestroy, so a finish called from inside that callback is ignored.
        states.remove(controller);
        Page page = controller.getPage();
        page.onDestroy();
        notify("destroy", page);
        page.onFinalize();
    }

    /** Brings each page to the state its place in the stack and the host's state give it. */
    private void sync() {
        List<RouterTransaction> stack = router.getBackstack();
        // DESTROYED (4) is numerically above RESUMED (3), so it is capped at CREATED and pages are
        // only ever lowered toward it.
        int live = hostState == ScopeLifecycle.DESTROYED ? ScopeLifecycle.CREATED : hostState;
        int[] targets = new int[stack.size()];
        for (int i = 0; i < stack.size(); i++) {
            if (i == stack.size() - 1) {
                targets[i] = live;
            } else {
                // Below the top, a page whose view the router still shows stays STARTED when the
                // host is at least started; otherwise it drops to CREATED.
                targets[i] = router.isShown(stack.get(i)) ? Math.min(live, ScopeLifecycle.STARTED) : ScopeLifecycle.CREATED;
            }
        }
        // Lowering runs top-down before raising runs bottom-up. Example: with A resumed, B just
        // pushed at CREATED and a resumed host, A pauses and releases the title bar before B
        // starts and resumes.
        for (int i = stack.size() - 1; i >= 0; i--) {
            PageController c = stack.get(i).getController();
            if (states.get(c) > targets[i]) {
                moveTo(c, targets[i]);
            }
        }
        for (int i = 0; i < stack.size(); i++) {
            PageController c = stack.get(i).getController();
            if (states.get(c) < targets[i]) {
                moveTo(c, targets[i]);
            }
        }
    }

    private void moveTo(PageController controller, int target) {
        int state = states.get(controller);
        Page page = controller.getPage();
        // One step at a time, so a jump from CREATED to RESUMED still calls onStart before
        // onResume. On the way up the state is recorded before the callback; on the way down,
        // after it.
        while (state < target) {
            state++;
            states.put(controller, state);
            if (state == ScopeLifecycle.STARTED) {
                page.onStart();
                notify("start", page);
            } else if (state == ScopeLifecycle.RESUMED) {
                page.onResume();
                // The title bar follows the resumed page: bound after onResume and unbound before
                // onPause.
                controller.bindTitleBar(titleBar);
                notify("resume", page);
            }
        }
        while (state > target) {
            if (state == ScopeLifecycle.RESUMED) {
                controller.bindTitleBar(null);
                page.onPause();
                notify("pause", page);
            } else if (state == ScopeLifecycle.STARTED) {
                page.onStop();
                notify("stop", page);
            }
            state--;
            states.put(controller, state);
        }
    }

    private void notify(String event, Page page) {
        // Listeners are called over a copy so one may remove itself during its callback.
        for (IScopeLifecycle listener : new ArrayList<>(listeners)) {
            ScopeLifecycle.dispatch(listener, event, page);
        }
    }
}
