/*
 * Sends a share request to one platform through pluggable handlers. The single-platform share asks
 * each PlatformShareHandler the loader yields, in turn, and gives the request to the first whose
 * canShare accepts the name. When none accepts it, the callback hears an error, with
 * ERROR_NO_HANDLER if it has the two-argument form. The multi-platform share shows a list dialog
 * of the platforms, builds a one-platform request from the pick and routes it through the first
 * method.
 */
package com.didi.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;

import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.ShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didi.onekeyshare.view.fragment.OnPlatformClickListener;
import com.didi.onekeyshare.wrapper.PlatformShareHandler;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.List;

/**
 * The share library's entry: a share to one platform goes to the first PlatformShareHandler (SPI
 * provider) that can take it; a share with several platforms first lets the user pick one.
 */
public final class OneKeyShare {

    /** Reported when no handler takes the platform. */
    public static final int ERROR_NO_HANDLER = -1;

    private OneKeyShare() {
    }

    public static void share(Activity activity, OneKeyShareInfo info, ICallback.IPlatformShareCallback callback) {
        // Handlers are asked in the order the loader yields them and the first match wins. A
        // handler that accepts many names, such as GenericSharePlatform (any non-null name but
        // SYSTEM_MESSAGE), therefore shadows narrower handlers that come after it.
        for (PlatformShareHandler handler : ServiceLoader.load(PlatformShareHandler.class)) {
            if (handler.canShare(info.platformName)) {
                handler.share(activity, info, callback);
                return;
            }
        }
        // An unknown or null platformName makes fromName return null, so the error callback can
        // receive a null platform.
        SharePlatform platform = SharePlatform.fromName(info.platformName);
        // Checked before the plain form because IPlatformShareCallback2 extends it; a null
        // callback matches neither branch, and the failure is reported to no one.
        if (callback instanceof ICallback.IPlatformShareCallback2) {
            ((ICallback.IPlatformShareCallback2) callback).onError(platform, ERROR_NO_HANDLER);
        } else if (callback != null) {
            callback.onError(platform);
        }
    }

    /**
     * Shows the info's platforms in a list; the one picked is told to the click listener and then
     * shared to. Closing the list shares nothing.
     */
    public static void share(final Activity activity, final ShareInfo info,
                             final ICallback.IPlatformShareCallback callback, final OnPlatformClickListener clickListener) {
        final List<SharePlatform> platforms = info.platforms;
        // A null or empty list shows no dialog and reports nothing to the callback.
        if (platforms == null || platforms.isEmpty()) {
            return;
        }
        String[] names = new String[platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = platforms.get(i).platformName();
        }
        // The item index which is a position in names, which was filled in the same order as
        // platforms, so platforms.get(which) is the entry that was tapped.
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    SharePlatform platform = platforms.get(which);
                    if (clickListener != null) {
                        clickListener.onClick(platform);
                    }
                    // Only the content fields are carried over: platforms is left unset, and
                    // recipients is the same list object, not a copy.
                    OneKeyShareInfo one = new OneKeyShareInfo(platform.platformName());
                    one.title = info.title;
                    one.content = info.content;
                    one.url = info.url;
                    one.imageUrl = info.imageUrl;
                    one.smsMessage = info.smsMessage;
                    one.phone = info.phone;
                    one.recipients = info.recipients;
                    share(activity, one, callback);
                })
                .show();
    }
}
