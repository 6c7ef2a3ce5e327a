/*
 * Lazily starts one shared HandlerThread. The method is synchronized so that concurrent callers
 * get the same thread, and a thread that has died is replaced on the next call.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.os.HandlerThread;

/**
 * The location SDK's worker thread, on whose looper location updates arrive.
 */
final class ThreadDispatcher {

    private static HandlerThread worker;

    private ThreadDispatcher() {
    }

    static synchronized HandlerThread getWorker() {
        if (worker == null || !worker.isAlive()) {
            worker = new HandlerThread("locsdk-worker");
            worker.start();
        }
        return worker;
    }
}
