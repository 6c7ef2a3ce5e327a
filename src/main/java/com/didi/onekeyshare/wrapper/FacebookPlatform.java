/*
 * Shares to the Facebook app by sending a text/plain ACTION_SEND intent pinned to its package. It
 * first checks that the package is installed and shows a toast when it is not, so the pinned
 * intent is sent only when a receiver exists.
 */
package com.didi.onekeyshare.wrapper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.R;

import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didi.onekeyshare.util.Utils;
import com.didi.sdk.util.ToastHelper;

/**
 * Shares a link to the Facebook app as text (title, content, url); without the app installed the
 * user is told so.
 */
public class FacebookPlatform implements PlatformShareHandler {

    private static final String PACKAGE = "com.facebook.katana";

    @Override
    public void share(Context context, OneKeyShareInfo shareInfo, ICallback.IPlatformShareCallback callback) {
        if (!Utils.isAppInstalled(context, PACKAGE)) {
            ToastHelper.showToast(context, context.getString(R.string.tip_facebook_not_install));
            return;
        }
        StringBuilder text = new StringBuilder();
        // Joins the non-empty parts with single spaces in this order: title "A", null content and
        // url "U" give "A U".
        for (String part : new String[]{shareInfo.title, shareInfo.content, shareInfo.url}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // setPackage restricts the intent to that one app, so no chooser appears.
        intent.setPackage(PACKAGE);
        // Non-activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean canShare(String platformName) {
        return SharePlatform.FACEBOOK_PLATFORM.platformName().equals(platformName);
    }
}
