/*
 * Contract for one share route: canShare says whether a platform name is taken, and share carries
 * the request out with a context.
 */
package com.didi.onekeyshare.wrapper;

import android.content.Context;

import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;

/**
 * Shares to the platforms it can handle. Handlers are SPI providers; OneKeyShare asks each in turn.
 */
public interface PlatformShareHandler {

    /**
     * Through OneKeyShare, this is reached only after canShare returned true for
     * shareInfo.platformName.
     */
    void share(Context context, OneKeyShareInfo shareInfo, ICallback.IPlatformShareCallback callback);

    boolean canShare(String platformName);
}
