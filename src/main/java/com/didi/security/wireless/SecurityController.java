/*
 * A lazily made singleton owns a HandlerThread and a Handler on its looper. Every task posted
 * through it therefore runs one at a time, in posting order (delays aside), off the caller's
 * thread. The thread is started once and never quit.
 */
package com.didi.security.wireless;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs the security library's background work on one thread of its own: tasks now, tasks after a
 * delay, and cancelling a pending task.
 */
public class SecurityController {

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built controller.
     */
    private static volatile SecurityController instance;

    private final Handler handler;

    private SecurityController() {
        HandlerThread thread = new HandlerThread("security");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static SecurityController getInstance() {
        if (instance == null) {
            synchronized (SecurityController.class) {
                if (instance == null) {
                    instance = new SecurityController();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }

    public void schedule(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    /**
     * Removes only pending posts of this same Runnable object; a task that is already running is
     * not stopped.
     */
    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
