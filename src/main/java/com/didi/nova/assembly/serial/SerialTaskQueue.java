/*
 * waiting holds tasks in order, and running holds the one in progress; both change only under the
 * queue's lock. next starts the head task on Dispatcher's pool and posts its main-thread part,
 * then finished clears running and starts the next task, so only one task is in progress at a
 * time. Cancelling only sets a flag and calls onCancel; any parts not yet begun are then skipped.
 */
package com.didi.nova.assembly.serial;

import com.didi.app.nova.skeleton.tools.Cancelable;
import com.didi.nova.assembly.ALog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs tasks one at a time: each task's background work, then its main-thread part, then the
 * next task. A queued task can be cancelled through the handle append returns.
 */
public class SerialTaskQueue {

    /** What append does with the tasks of the same category already there. */
    public enum AppendMode {
        /** Adds the task after the others. */
        Normal,
        /** Drops the waiting tasks of the category, then adds the task. */
        Replace,
        /** Cancels the waiting and the running task of the category, then adds the task. */
        ReplaceStrict,
        /** Adds the task only if no task of the category waits or runs. */
        DiscardStrict
    }

    private final LinkedList<SerialTask> waiting = new LinkedList<>();
    /**
     * This is null when idle. It stays set until the task's main-thread part has been posted and
     * run, even if the task was cancelled.
     */
    private SerialTask running;

    public synchronized Cancelable append(SerialTask task, AppendMode mode) {
        String category = task.getCategory();
        if (mode == AppendMode.DiscardStrict) {
            if ((running != null && category.equals(running.getCategory())) || hasWaiting(category)) {
                ALog.d("SerialTaskQueue discard " + category);
                // A discarded task is marked cancelled without onCancel, and its handle does
                // nothing.
                task.cancelled = true;
                return () -> { };
            }
        } else if (mode == AppendMode.Replace || mode == AppendMode.ReplaceStrict) {
            // Iterates over a copy because cancel removes from waiting. For example, with A1, B1
            // and A2 waiting, appending A3 in Replace mode cancels A1 and A2 and leaves B1, A3.
            for (SerialTask t : new ArrayList<>(waiting)) {
                if (category.equals(t.getCategory())) {
                    cancel(t);
                }
            }
            if (mode == AppendMode.ReplaceStrict && running != null && category.equals(running.getCategory())) {
                // Only the flag is set. Work already started goes on and the new task waits for it
                // to end, but the cancelled task's main-thread part is skipped.
                cancel(running);
            }
        }
        waiting.add(task);
        // Starts the task at once if nothing is running.
        next();
        return () -> cancel(task);
    }

    /** Cancels every waiting task and the running one. */
    public synchronized void clear() {
        for (SerialTask t : new ArrayList<>(waiting)) {
            cancel(t);
        }
        if (running != null) {
            cancel(running);
        }
    }

    private boolean hasWaiting(String category) {
        for (SerialTask t : waiting) {
            if (category.equals(t.getCategory())) {
                return true;
            }
        }
        return false;
    }

    private synchronized void cancel(SerialTask task) {
        if (task.cancelled) {
            return;
        }
        task.cancelled = true;
        // Removing a running task from waiting does nothing. onCancel runs on the canceller's
        // thread while the lock is held.
        waiting.remove(task);
        task.onCancel();
    }

    private synchronized void next() {
        if (running != null || waiting.isEmpty()) {
            return;
        }
        SerialTask task = waiting.poll();
        running = task;
        // The lock is not held while the task's parts run; they run later, on the pool and on the
        // main thread.
        Dispatcher.execute(() -> {
            try {
                if (!task.cancelled) {
                    task.onWorkThread();
                }
            } catch (RuntimeException e) {
                ALog.e("SerialTask " + task.getCategory() + " failed: " + e);
            }
            Dispatcher.post(() -> {
                try {
                    if (!task.cancelled) {
                        task.onMainThread();
                    }
                } finally {
                    // finally keeps the queue moving even when onMainThread throws.
                    finished(task);
                }
            });
        });
    }

    private synchronized void finished(SerialTask task) {
        // The check keeps a finished task from clearing a slot that another task now holds.
        if (running == task) {
            running = null;
        }
        next();
    }
}
