/*
 * Runs posted tasks one at a time, in the order they are posted, on one background thread named
 * "ScheduleTask" that every caller shares through a lazily created singleton.
 */
package com.didi.foundation.sdk.utils;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 单例异步任务
 */
public class ScheduleTask {

    public static ScheduleTask getInstance() {
        return ScheduleTask.Holder.INSTANCE;
    }

    private static class Holder {

        private static final ScheduleTask INSTANCE = new ScheduleTask();

    }

    private ExecutorService executor;

    private ScheduleTask() {
        // A single-thread executor replaces its worker if a task throws, so tasks posted later
        // still run.
        executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r, "ScheduleTask");
            }
        });
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

}
