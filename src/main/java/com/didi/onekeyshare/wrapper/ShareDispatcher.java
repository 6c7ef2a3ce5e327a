/*
 * Entry point that rejects a null context or share info with an error log, and otherwise passes
 * the share to OneKeyShare.
 */
package com.didi.onekeyshare.wrapper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.didi.onekeyshare.OneKeyShare;
import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;

public final class ShareDispatcher {

    private static final String TAG = "e";


    public static void share(Context context, OneKeyShareInfo shareInfo, ICallback.IPlatformShareCallback callback) {
        if (context == null || shareInfo == null) {
            Log.e(TAG, "context or shareInfo maybe is null");
            return;
        }
        // A context that is not an Activity throws ClassCastException here.
        OneKeyShare.share((Activity) context, shareInfo, callback);
    }
}
