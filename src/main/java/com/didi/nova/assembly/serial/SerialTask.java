/*
 * SerialTaskQueue reads getCategory to match tasks and sets cancelled; the remaining parts of a
 * cancelled task are skipped.
 */
package com.didi.nova.assembly.serial;

/**
 * A task of a SerialTaskQueue: its work in the background, then its result on the main thread.
 * Tasks of one category replace or discard each other as the queue's append mode says.
 */
public abstract class SerialTask {

    /**
     * volatile, because it is set under the queue's lock but read on the worker and main threads.
     */
    volatile boolean cancelled;

    public abstract void onWorkThread();

    public abstract void onMainThread();

    /** The task was cancelled before its result was shown. */
    public void onCancel() {
    }

    /** Tasks of one category stand for one another; by default, tasks of one class. */
    public String getCategory() {
        // Must not be null, as the queue calls equals on it. Each anonymous class gets its own
        // name, so its tasks form a category of their own.
        return getClass().getName();
    }
}
