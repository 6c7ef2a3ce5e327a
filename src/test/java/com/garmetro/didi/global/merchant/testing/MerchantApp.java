/*
 * Drives the real app inside Robolectric for each test through one JUnit rule. before resets the
 * shared server; after signs out, closes every activity from the top down and restores the locale.
 * Robolectric queues the activities the app starts, and only settle brings them up: it runs the
 * main looper, starts or answers what was queued, closes finished activities and draws a frame.
 * Every action here (type, click, open) ends with settle, and waitUntil repeats settle until a
 * condition holds. Views are found through find, and touched and assertTappable check that a
 * finger can reach them.
 */
package com.garmetro.didi.global.merchant.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.content.pm.ResolveInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.PageInstrument;
import com.didi.app.nova.skeleton.SkeletonActivity;
import com.didi.foundation.sdk.storage.BaseStorage;
import com.didi.global.merchant.foundation.ability.env.Environment;
import com.didi.global.merchant.foundation.interconfig.MerchantLoginService;
import com.didi.soda.router.Router;
import com.didi.unifylogin.view.LoginActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import merchant.server.MerchantServer;
import merchant.server.ServerState;

/**
 * The app as a merchant meets it, for tests ({@code @Rule public final MerchantApp app = new MerchantApp();}):
 * the server replacement on 127.0.0.1 (one per test process, from its seeded state for each test), the
 * app's hosts pointed at it the way the environment switch stores them (TestMerchantApplication), the app started through the
 * manifest's launcher activity, each activity it starts brought up in turn, and ways to open a route and
 * read the top page.
 */
public final class MerchantApp extends ExternalResource {

    /** How long {@link #waitUntil} waits, in real time, while the app talks to the server. */
    private static final long WAIT_MILLIS = 15_000;

    /**
     * Started on first use by server() and never stopped, so it outlives every rule instance of
     * the process.
     */
    private static MerchantServer server;

    /**
     * The activity stack, bottom first: start appends, closeFinished removes finished entries, and
     * after closes whatever is left.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    /**
     * Read only when a request is answered: true grants the names, false reports them denied.
     */
    private boolean grantPermissions = true;
    /**
     * When false, settle takes permission requests off the queue without answering them, so the
     * asking activity keeps waiting.
     */
    private boolean answerPermissions = true;

    /** The default locale the test began with: the app's language switch sets the process's. */
    private Locale locale;

    @Override
    protected void before() {
        // Saved before the test so after can put the process default back.
        locale = Locale.getDefault();
        // Reset before each test to its seeded state, since the same server serves every test of
        // the process.
        server().reset();
    }

    /**
     * Robolectric keeps the process's memory from test to test (not its storage), so each test ends
     * with the merchant signed out as the app signs out.
     */
    @Override
    protected void after() {
        // Checked first, so a test that never signed in makes no logout call.
        if (MerchantLoginService.getInstance().isLoggedIn()) {
            MerchantLoginService.getInstance().logout();
        }
        // Closed from the top down, the reverse of the order in which they were started.
        for (int i = activities.size() - 1; i >= 0; i--) {
            close(activities.get(i));
        }
        activities.clear();
        Locale.setDefault(locale);
    }

    /**
     * The server replacement. The app reads its host once per process (MerchantRpcServices), so every
     * test of the process talks to the same server.
     */
    public static synchronized MerchantServer server() {
        // Started lazily under the class lock, so concurrent callers share one instance.
        if (server == null) {
            try {
                server = new MerchantServer().start();
            } catch (IOException e) {
                // Wrapped so a failure to start reaches the test without a checked exception.
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    public ServerState state() {
        return server().state();
    }

    /** Every merchant has agreed to the current terms, so home does not ask for them over what a test opens. */
    public void termsAgreed() {
        // Each merchant present now gets the current legal version as its acknowledged one;
        // merchants added after the call are not covered.
        for (String uid : state().merchants.keySet()) {
            state().settings.ackedLegalVersion.put(uid, state().settings.legalVersion);
        }
    }

    public Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Stores an environment whose hosts are all the server, as the environment switch
     * (EnvironmentRepo.applyEnvironment) stores the one it applies: the app is then in debug mode.
     * The test Application does it before the app starts, as it reads its hosts at start.
     */
    public static void pointAt(Context context) {
        MerchantServer server = server();
        Environment env = new Environment();
        // The type the splash's environment label shows, which StartTest checks.
        env.type = "test";
        env.apiHost = server.baseUrl();
        env.h5Host = server.baseUrl() + "/h5/";
        env.pushUrl = server.baseUrl() + "/push";
        // The live connection goes to the loopback address on the server's separate push port, not
        // through baseUrl.
        env.liveConnectionIp = "127.0.0.1";
        env.liveConnectionPort = String.valueOf(server.pushPort());
        env.helpHost = server.baseUrl() + "/help";
        env.webPreloadHost = server.baseUrl();
        env.online = false;
        // Written under the same storage name the environment switch uses, so the app finds these
        // hosts when it starts.
        new BaseStorage<Environment>("cache.environment", context, Environment.class, false) {
        }.setData(env);
    }

    /** Starts the manifest's launcher activity, as the home screen does, and returns it as it comes up. */
    public Activity launch() {
        // setPackage limits resolution to this app's own activities.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application().getPackageName());
        ResolveInfo launcher = application().getPackageManager().resolveActivity(intent, 0);
        if (launcher == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        // Made explicit so that start can match the class by its component name.
        intent.setClassName(application(), launcher.activityInfo.name);
        start(intent);
        // start does not settle, so this is the launcher activity itself, unless it finished
        // during its own setup.
        return top();
    }

    /** The activity in front, or null when none is left. */
    public Activity top() {
        // Searched from the top, skipping activities that are finishing but not yet closed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** The page on top of the front activity's page stack, or null. */
    public Page topPage() {
        Activity activity = top();
        // Null for an activity that hosts no page stack, so waitForPage simply keeps waiting.
        PageInstrument instrument = activity instanceof SkeletonActivity
                ? ((SkeletonActivity) activity).getPageInstrument() : null;
        return instrument == null ? null : instrument.getTopPage();
    }

    /** Waits until the front activity's page stack holds a page of this type (on top or under others). */
    public void waitForPageInStack(Class<? extends Page> type) {
        // top() is read again on each check, because the front activity may change while waiting.
        waitUntil(type.getSimpleName() + " in the page stack", () -> top() instanceof SkeletonActivity
                && ((SkeletonActivity) top()).getPageInstrument() != null
                && ((SkeletonActivity) top()).getPageInstrument().containsPage(type));
    }

    /** Opens a route as the app's own code does, and lets the app run. */
    public void open(String path) {
        // Goes through the app's own router instance, so route handling runs as it does for in-app
        // navigation.
        Router.getInstance().path(path).open();
        settle();
    }

    /**
     * Starts the app and signs in on the sign-in screen with this account (phone, e-mail or user
     * id), as a merchant does; returns once the sign-in screen has handed on.
     */
    public void signIn(String account) {
        // launch returns before the splash moves on; waitFor keeps settling until the sign-in
        // activity is in front.
        launch();
        waitFor(LoginActivity.class);
        // These ids come from the sign-in library's resources, not from the app's R.
        type(com.didi.one.unifylogin.login.R.id.login_unify_account, account);
        click(com.didi.one.unifylogin.login.R.id.login_unify_sign_in);
        // Done as soon as anything other than the sign-in activity is in front.
        waitUntil("signed in", () -> !(top() instanceof LoginActivity));
    }

    /** Types the text into the field with this id in the front activity. */
    public void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
        // Lets text-change listeners and anything they post run before the next step.
        settle();
    }

    /**
     * Clicks the view with this id in the popup or dialog that is up, else in the front activity; lets the app run.
     * A view that takes no touch of its own (a row's sign or label) must be shown with a size, and is
     * tapped through the row that holds it, as {@link #click(String)} does.
     */
    public void click(int id) {
        // Only the latest popup and dialog are searched, and only while they are showing;
        // otherwise the search falls through to the front activity.
        PopupWindow popup = shadowOf(application()).getLatestPopupWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = popup != null && popup.isShowing() ? popup.getContentView().findViewById(id) : null;
        if (view == null && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        // Falls back to the front activity, so one must be up at this point.
        view = view != null ? view : top().findViewById(id);
        if (view == null) {
            // Names the id by its resource entry, so a failure reads, for example,
            // merchant_btn_submit rather than a number.
            throw new AssertionError("no view " + application().getResources().getResourceEntryName(id) + " is up in " + top());
        }
        View taker = view;
        // Climbs to the first clickable ancestor, the row that takes the touch; it stops at the
        // root when nothing clickable is found.
        while (!taker.isClickable() && taker.getParent() instanceof View) {
            taker = (View) taker.getParent();
        }
        // Shown, size and window are checked on the view itself, while enabled and reach are
        // checked on both the view and the taker.
        assertTappable(view, taker);
        // The click goes to the taker, so a label inside a row fires the row's listener.
        taker.performClick();
        settle();
    }

    /**
     * Clicks the shown view with this text (or the nearest clickable view around it): in the popup
     * or dialog that is up, else in the front activity.
     */
    public void click(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + top());
        }
        // Unlike click(int), the clickable ancestor found here is the view checked for size and
        // reach, not the text view.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the view as a finger does, and lets the app run (see {@link #assertTappable}). */
    public void tap(View view) {
        assertTappable(view);
        // performClick runs the listener directly; the checks above stand in for the touch path a
        // finger would take.
        view.performClick();
        settle();
    }

    /**
     * Fails unless a finger can reach the view: it must be shown, enabled, have a size, lie inside
     * its window and not under another view that takes the touch; the message says which of these
     * it is not.
     */
    public static void assertTappable(View view) {
        assertTappable(view, view);
    }

    /** As {@link #assertTappable(View)}, where the touch on the view goes to {@code taker}, the view or a row holding it. */
    private static void assertTappable(View view, View taker) {
        // Describes the view in failure messages, adding its text when it is a TextView.
        String what = view + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
        Rect visible = new Rect();
        if (!view.isShown()) {
            throw new AssertionError(what + " is not shown");
        }
        // A view that was never laid out has zero width or height, which is why click(int)
        // requires labels to be shown with a size.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(what + " has no size: " + view.getWidth() + "x" + view.getHeight());
        }
        // getGlobalVisibleRect returns false when no part of the view shows; intersect then clips
        // the rect to the root view. Example: a 100x50 view at y 1900 in a 1920-high root is
        // clipped to y 1900..1920, so its centre y becomes 1910.
        if (!view.getGlobalVisibleRect(visible) || !visible.intersect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight())) {
            throw new AssertionError(what + " lies outside the window");
        }
        if (!view.isEnabled() || !taker.isEnabled()) {
            throw new AssertionError(what + " is disabled");
        }
        // The finger lands at the centre of the visible part, in root coordinates as
        // getGlobalVisibleRect reports them.
        View touched = touched(view.getRootView(), visible.exactCenterX(), visible.exactCenterY());
        // Climbs from the view the touch lands on: reaching the taker means the touch gets there,
        // and running out of parents means another view took it.
        for (View v = touched; v != taker; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == null) {
                throw new AssertionError(what + " lies under " + touched);
            }
        }
    }

    /**
     * The view that a finger at (x, y), in the view's own coordinates, lands on: the window hands
     * the touch down to the topmost child there, and the first clickable view on the way up takes it.
     */
    private static View touched(View view, float x, float y) {
        // Hidden views and points outside 0..width by 0..height take nothing; for example, x 100
        // in a 100-wide view is already outside.
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            // Inserting each child at the front reverses drawing order, so the last-drawn child,
            // which lies on top, comes first.
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(0, group.getChildAt(i));
            }
            // List.sort is stable, so sorting by elevation, highest first, keeps the reversed
            // drawing order among children with equal Z.
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (View child : children) {
                // Converts to the child's coordinates by adding the group's scroll and subtracting
                // the child's position, translation included; for example, x 150 in an unscrolled
                // group with a child at x 100 becomes x 50 in the child.
                View found = touched(child, x + group.getScrollX() - child.getX(), y + group.getScrollY() - child.getY());
                if (found != null) {
                    return found;
                }
            }
        }
        // When no child takes the touch, the view takes it only if it handles clicks or long
        // clicks; null lets the parent try.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** Whether a shown view of the popup, dialog or front activity holds this text. */
    public boolean shows(String text) {
        return find(text) != null;
    }

    /** The shown view of the popup, dialog, page's dialog or front activity that holds this text, or null. */
    public View find(String text) {
        PopupWindow popup = shadowOf(application()).getLatestPopupWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searched front to back: the popup, then the dialog, then the page's dialog frame, then
        // the front activity's window.
        View found = popup != null && popup.isShowing() ? find(popup.getContentView(), text) : null;
        if (found == null && dialog != null && dialog.isShowing()) {
            found = find(dialog.getWindow().getDecorView(), text);
        }
        // a page's dialog (the frame over the page) is in front of the page under it
        View pageDialog = top() == null ? null : top().findViewById(com.garmetro.didi.global.merchant.R.id.merchant_custom_fl_page_dialog);
        // The frame is searched only when nothing was found in front of it, and only if it is
        // shown, since find skips hidden views.
        if (found == null && pageDialog != null) {
            found = find(pageDialog, text);
        }
        // With no front activity and nothing found so far, returns null instead of searching
        // further.
        return found != null || top() == null ? found : find(top().getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // A hidden view hides its whole subtree, so none of its children is searched.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares characters, so styled text matches the plain string; the match
        // must be exact, not a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth first in child order, returning the first match, so with duplicate texts
                // the earlier child wins.
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public <A extends Activity> A waitFor(Class<A> type) {
        // isInstance also accepts subclasses, and the front activity is read again after the wait
        // to be cast and returned.
        waitUntil(type.getSimpleName() + " in front", () -> type.isInstance(top()));
        return type.cast(top());
    }

    public <P extends Page> P waitForPage(Class<P> type) {
        // The same check for the page on top of the front activity's page stack.
        waitUntil(type.getSimpleName() + " on top", () -> type.isInstance(topPage()));
        return type.cast(topPage());
    }

    /**
     * Runs the app (main looper, its delayed tasks, the activities it starts) until the condition
     * holds, while server calls come back on their own threads. The condition is read while the
     * server handles no call, as a check of its state may walk lists that a call is changing.
     */
    public void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            settle();
            ServerState state = state();
            synchronized (state) {
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            // The condition is checked before the deadline in every round, so one that holds by
            // the last round still passes.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + "; in front: " + top()
                        + ", top page: " + topPage());
            }
            // Advances the main looper's clock by 100 ms and runs what falls due; for example, a
            // task posted 250 ms ahead runs in the third round.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // A short real sleep lets the server's and the network's threads move on between
                // rounds.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller while failing the wait.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the app until home's sidebar has slid shut, uncovering the page its item opened: a merchant taps that page only then. */
    public void waitForSidebarShut() {
        // Looked up once, in the activity in front now; isDrawerVisible stays true while any part
        // of the drawer is on screen, unlike isDrawerOpen.
        DrawerLayout sidebar = top().findViewById(com.garmetro.didi.global.merchant.R.id.merchant_custom_dl_home_drawer);
        waitUntil("the sidebar slid shut", () -> !sidebar.isDrawerVisible(Gravity.START));
    }

    /** Runs the app until the text is on screen. */
    public void waitShows(String text) {
        waitUntil(text + " shown", () -> shows(text));
    }

    /** Runs what is due on the main looper and brings up the activities started meanwhile. */
    public void settle() {
        Intent next;
        // Loops until a round starts nothing, since an activity may start another during its
        // setup, as the splash starts sign-in.
        do {
            // idle runs the tasks due now without moving the clock.
            shadowOf(application().getMainLooper()).idle();
            next = shadowOf(application()).getNextStartedActivity();
            // Activity starts carry a component, while the system's permission request arrives as
            // an action with none.
            if (next != null && next.getComponent() != null) {
                start(next);
            } else if (next != null && answerPermissions && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // Reached only while answering; when permissions are held, the request has still
                // been taken off the queue and stays unanswered.
                answerPermissions(next);
            }
            // Finished activities are closed every round, so a screen that finishes itself while
            // starting the next one leaves the stack.
            closeFinished();
        } while (next != null);
        // One frame is drawn only after the queue is empty.
        drawFrame();
    }

    /**
     * Draws the front window once, as the screen does each frame: views that animate while they
     * draw (the sidebar's drawer sliding in) move on.
     */
    private void drawFrame() {
        Activity activity = top();
        // A zero width means the window has not been laid out yet, so nothing is drawn.
        if (activity != null && activity.getWindow().getDecorView().getWidth() > 0) {
            // A 1x1 bitmap is enough, since only the drawing calls matter, not the pixels.
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    /** The merchant answers the next permission requests by denying them (by default they are granted). */
    public void denyPermissions() {
        grantPermissions = false;
    }

    /** The merchant leaves the system's permission dialogs unanswered. */
    public void holdPermissions() {
        answerPermissions = false;
    }

    /** Answers the system's permission dialog in the top activity as the merchant does. */
    private void answerPermissions(Intent request) {
        Activity activity = top();
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Zero-filled, and zero is PERMISSION_GRANTED, so the granting branch only adds the
        // shadow's grant.
        int[] results = new int[names.length];
        if (grantPermissions) {
            // Granted in the shadow too, so later checkSelfPermission calls agree with the result
            // handed to the activity.
            shadowOf(application()).grantPermissions(names);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Answers with the request code of the front activity's last permission request.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, names, results);
    }

    private void start(Intent intent) {
        // Clearing the task finishes and closes every activity first, so the new one starts on an
        // empty stack.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : activities) {
                controller.get().finish();
            }
            closeFinished();
        }
        ActivityController<? extends Activity> running = find(intent);
        // Example: with stack [Main, Settings] and an intent for Main carrying CLEAR_TOP, Settings
        // is finished and closed with its result offered to Main. Main then gets the intent
        // through onNewIntent instead of a new instance being built.
        if (running != null && reusesInstance(running.get(), intent)) {
            // Stops at the reused entry, which is in the list because find returned it.
            for (int i = activities.size() - 1; activities.get(i) != running; i--) {
                activities.get(i).get().finish();
            }
            closeFinished();
            running.newIntent(intent);
            return;
        }
        ActivityController<? extends Activity> below = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        // Follows the platform's order: the activity below pauses, the new one comes up, then the
        // one below stops; an activity already finishing is skipped.
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        activities.add(controller);
        // setup takes the new activity through create, start, post-create, resume and becoming
        // visible.
        controller.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    private ActivityController<? extends Activity> find(Intent intent) {
        for (ActivityController<? extends Activity> controller : activities) {
            // Matched by class name only; with several entries of one class, the lowest one wins.
            if (controller.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                return controller;
            }
        }
        return null;
    }

    private boolean reusesInstance(Activity running, Intent intent) {
        // Either flag alone reuses the instance, wherever it sits in the stack.
        if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
            return true;
        }
        ActivityInfo info = findInfo(running);
        // Without those flags, only the manifest's singleTask and singleInstance modes reuse the
        // instance.
        return info != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE);
    }

    private ActivityInfo findInfo(Activity activity) {
        try {
            return application().getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        } catch (Exception e) {
            // Any lookup failure counts as having no manifest entry, which leaves the intent flags
            // as the only reason to reuse.
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class named by the intent must be on the test's classpath.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the app starts an activity that is not in the build: " + intent, e);
        }
    }

    private void closeFinished() {
        // Walked from the top, so removing an entry does not shift the entries still to visit.
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = activities.get(i);
            if (controller.get().isFinishing()) {
                if (i > 0) {
                    // The result goes to the entry just below, the activity under the finished
                    // one; the bottom entry has no caller.
                    deliverResult(controller.get(), activities.get(i - 1).get());
                }
                close(controller);
                activities.remove(i);
            }
        }
    }

    private static void close(ActivityController<? extends Activity> controller) {
        try {
            // The steps run in turn, and the first one that throws ends the chain; for example, an
            // already stopped activity throws on pause, so destroy does not run.
            controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            // Already past that state: Robolectric refuses to repeat a lifecycle step.
        }
    }

    /** Hands a finished activity's result to the activity below, where it was started for a result. */
    private static void deliverResult(Activity finished, Activity caller) {
        try {
            // receiveResult matches the finished activity's starting intent against the requests
            // the caller made for a result.
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (NullPointerException e) {
            // String.valueOf turns a null message into "null", so such an exception is rethrown.
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) {
                throw e;
            }
            // not started for a result
        }
    }
}
