package com.garmetro.didi.global.merchant.common.gallery.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * A process-wide holder for one lazily created single-thread executor, so all submitted work runs
 * one task at a time.
 */
@SuppressLint({"FinalClass", "HideUtilityClassConstructor"})
public class ImageExecutor {

    /**
     * Responsible for scheduling and running
     * tasks asynchronously
     */
    private ExecutorService executor;

    /**
     * For logging failures of submitted tasks
     */
    private ImageLogger logger = ImageLogger.create("ImageExecutorTAG");

    private ImageExecutor() {
        super();
    }

    public static ImageExecutor getInstance() {
        return InnerHolder.INSTANCE;
    }

    @Nullable
    public FutureTask<Boolean> submit(@NonNull Callable<Boolean> callable) {
        ensureExecutor();
        FutureTask<Boolean> task = null;
        try {
            task = new FutureTask<>(callable);
            executor.submit(task);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("callable stop running unexpected. "+ e.getMessage());
        }
        return task;
    }

    // runWorker runs on the executor thread and runUI runs afterwards on the main thread.
    public void execute(@NonNull MyRunnable runnable) {
        ensureExecutor();
        new MyAsyncTask().executeOnExecutor(executor, runnable);
    }

    private void ensureExecutor() {
        if (null == executor) {
            executor = Executors.newSingleThreadExecutor();
        }
    }


    /**
     * An {@link android.os.AsyncTask} that runs the worker part of a {@link MyRunnable}
     * in the background and its UI part afterwards on the main thread.
     */
    private static final class MyAsyncTask extends AsyncTask<MyRunnable, Void, MyRunnable> {

        @Override
        protected MyRunnable doInBackground(MyRunnable... runnables) {
            // An empty call skips runUI, because onPostExecute receives null.
            if (null == runnables || runnables.length == 0) {
                return null;
            }
            MyRunnable runnable = runnables[0];
            runnable.runWorker();
            return runnable;
        }

        @Override
        protected void onPostExecute(MyRunnable runnable) {
            if (null != runnable) {
                runnable.runUI();
            }
        }
    }


    /**
     * Provides methods which is to be overridden to compose a
     * job which runs asynchronously.
     */
    public interface MyRunnable {

        /**
         * Background asynchronous job
         * whose result is used to update the UI.
         */
        void runWorker();

        /**
         * Update the UI using the result of runWorker
         */
        void runUI();
    }

    // Class initialization creates INSTANCE once, on the first getInstance call.
    private static final class InnerHolder {
        private static final ImageExecutor INSTANCE = new ImageExecutor();
    }
}
