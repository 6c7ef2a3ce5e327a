package com.garmetro.didi.global.merchant.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.didi.app.nova.skeleton.Page;
import com.didi.app.nova.skeleton.PageInstrument;
import com.didi.app.nova.skeleton.SkeletonActivity;
import com.didi.foundation.sdk.storage.BaseStorage;
import com.didi.global.merchant.foundation.ability.env.Environment;
import com.didi.soda.router.Router;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import merchant.server.MerchantServer;
import merchant.server.ServerState;

/**
 * The app as a merchant meets it, for tests ({@code @Rule public final MerchantApp app = new MerchantApp();}):
 * the server replacement on 127.0.0.1 (one per test process, from its seeded state for each test), the
 * app's hosts pointed at it the way the environment switch stores them, the app started through the
 * manifest's launcher activity, each activity it starts brought up in turn, and ways to open a route and
 * read the top page.
 */
public final class MerchantApp extends ExternalResource {

    /** How long {@link #waitUntil} waits, in real time, while the app talks to the server. */
    private static final long WAIT_MILLIS = 15_000;

    private static MerchantServer server;

    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    @Override
    protected void before() {
        server().reset();
        pointAt(server());
    }

    @Override
    protected void after() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            close(activities.get(i));
        }
        activities.clear();
    }

    /**
     * The server replacement. The app reads its host once per process (MerchantRpcServices), so every
     * test of the process talks to the same server.
     */
    public static synchronized MerchantServer server() {
        if (server == null) {
            try {
                server = new MerchantServer().start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    public ServerState state() {
        return server().state();
    }

    public Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Stores an environment whose hosts are all the server, as the environment switch
     * (EnvironmentRepo.applyEnvironment) stores the one it applies: the app is then in debug mode.
     */
    static void pointAt(MerchantServer server) {
        Environment env = new Environment();
        env.type = "test";
        env.apiHost = server.baseUrl();
        env.h5Host = server.baseUrl() + "/h5/";
        env.pushUrl = server.baseUrl() + "/push";
        env.liveConnectionIp = "127.0.0.1";
        env.liveConnectionPort = String.valueOf(server.pushPort());
        env.helpHost = server.baseUrl() + "/help";
        env.webPreloadHost = server.baseUrl();
        env.online = false;
        new BaseStorage<Environment>("cache.environment", RuntimeEnvironment.getApplication(), Environment.class, false) {
        }.setData(env);
    }

    /** Starts the manifest's launcher activity, as the home screen does, and lets it run. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application().getPackageName());
        ResolveInfo launcher = application().getPackageManager().resolveActivity(intent, 0);
        if (launcher == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        intent.setClassName(application(), launcher.activityInfo.name);
        start(intent);
        settle();
        return top();
    }

    /** The activity in front, or null when none is left. */
    public Activity top() {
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
        PageInstrument instrument = activity instanceof SkeletonActivity
                ? ((SkeletonActivity) activity).getPageInstrument() : null;
        return instrument == null ? null : instrument.getTopPage();
    }

    /** Opens a route as the app's own code does, and lets the app run. */
    public void open(String path) {
        Router.getInstance().path(path).open();
        settle();
    }

    public <A extends Activity> A waitFor(Class<A> type) {
        waitUntil(type.getSimpleName() + " in front", () -> type.isInstance(top()));
        return type.cast(top());
    }

    public <P extends Page> P waitForPage(Class<P> type) {
        waitUntil(type.getSimpleName() + " on top", () -> type.isInstance(topPage()));
        return type.cast(topPage());
    }

    /**
     * Runs the app (main looper, its delayed tasks, the activities it starts) until the condition
     * holds, while server calls come back on their own threads.
     */
    public void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + "; in front: " + top()
                        + ", top page: " + topPage());
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is due on the main looper and brings up the activities started meanwhile. */
    public void settle() {
        Intent next;
        do {
            shadowOf(application().getMainLooper()).idle();
            next = shadowOf(application()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // An intent for another app (system settings, permission screen): nothing to bring up here.
                continue;
            }
            if (next != null) {
                start(next);
            }
            closeFinished();
        } while (next != null);
    }

    private void start(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : activities) {
                controller.get().finish();
            }
            closeFinished();
        }
        ActivityController<? extends Activity> running = find(intent);
        if (running != null && reusesInstance(running.get(), intent)) {
            for (int i = activities.size() - 1; activities.get(i) != running; i--) {
                activities.get(i).get().finish();
            }
            closeFinished();
            running.newIntent(intent);
            return;
        }
        ActivityController<? extends Activity> below = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        activities.add(controller);
        controller.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    private ActivityController<? extends Activity> find(Intent intent) {
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                return controller;
            }
        }
        return null;
    }

    private boolean reusesInstance(Activity running, Intent intent) {
        if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
            return true;
        }
        ActivityInfo info = findInfo(running);
        return info != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE);
    }

    private ActivityInfo findInfo(Activity activity) {
        try {
            return application().getPackageManager().getActivityInfo(activity.getComponentName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the app starts an activity that is not in the build: " + intent, e);
        }
    }

    private void closeFinished() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = activities.get(i);
            if (controller.get().isFinishing()) {
                close(controller);
                activities.remove(i);
            }
        }
    }

    private static void close(ActivityController<? extends Activity> controller) {
        try {
            controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            // Already past that state: Robolectric refuses to repeat a lifecycle step.
        }
    }
}
