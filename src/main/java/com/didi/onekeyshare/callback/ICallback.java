/*
 * Callbacks that a share reports through: completion, error or cancel for a platform, plus a
 * second form whose onError also carries an error code such as OneKeyShare.ERROR_NO_HANDLER.
 */
package com.didi.onekeyshare.callback;

import com.didi.onekeyshare.entity.SharePlatform;

/**
 * How a share reports back.
 */
public interface ICallback {

    interface IPlatformShareCallback {
        void onComplete(SharePlatform platform);

        void onError(SharePlatform platform);

        void onCancel(SharePlatform platform);
    }

    /**
     * Adds the error code; a share that fails calls this form.
     */
    interface IPlatformShareCallback2 extends IPlatformShareCallback {
        void onError(SharePlatform platform, int errorCode);
    }
}
