/*
 * A static main-thread Handler and a cached pool of daemon worker threads back every method.
 * dispatch chains the two, running onWorkThread on the pool and then posting onMainThread.
 */
package com.didi.nova.assembly.serial;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or on a background pool, or first on one then the other.
 */
public final class Dispatcher {

    /** Work done in the background, then its result shown on the main thread. */
    public interface DispatchRunnable {
        void onWorkThread();

        void onMainThread();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads as needed and reuses idle ones; daemon threads do not keep the
     * process from ending.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "assembly-worker");
        t.setDaemon(true);
        return t;
    });

    private Dispatcher() {
    }

    /** Runs {@code runnable} on the main thread. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Runs {@code runnable} in the background. */
    public static void execute(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    public static void execute(Executor executor, Runnable runnable) {
        executor.execute(runnable);
    }

    public static Executor getExecutor() {
        return WORKERS;
    }

    public static void dispatch(DispatchRunnable runnable) {
        execute(() -> {
            runnable.onWorkThread();
            // onMainThread is posted only after onWorkThread returns; if onWorkThread throws,
            // nothing is posted.
            post(runnable::onMainThread);
        });
    }
}
