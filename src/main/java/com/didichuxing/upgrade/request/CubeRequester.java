/*
 * Answers through CubeCallback without any network call: it initializes AppUtil with the context,
 * then posts onSuccess to the main looper with the running app's version code as maxVersionCode
 * and an interval of 0.
 */
package com.didichuxing.upgrade.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.upgrade.util.AppUtil;

/**
 * Asks whether upgrade checks are open, and how often they may run. The answer comes from the
 * maker's release config server, which is not rebuilt here: this stand-in answers on the main
 * thread that the newest version is the running one, with no interval of its own.
 */
public final class CubeRequester {
    private CubeRequester() {
    }

    public static void request(Context context, final CubeCallback callback) {
        AppUtil.init(context);
        // Because the call is posted, the callback runs on the main thread on a later pass of the
        // loop, even when request is called from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(AppUtil.getVersionCode(), 0);
            }
        });
    }

    public interface CubeCallback {
        void onSuccess(int maxVersionCode, int interval);

        void onFailed(int errorCode);
    }
}
