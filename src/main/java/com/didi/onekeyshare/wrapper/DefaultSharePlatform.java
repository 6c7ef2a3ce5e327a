/*
 * Handles the "Email" platform by opening a mailto: compose intent. The first recipient becomes
 * the address, the title the subject, and content plus url the body. When no mail app can take the
 * intent, the user gets a toast instead of a crash.
 */
package com.didi.onekeyshare.wrapper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.R;

import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didi.sdk.util.ToastHelper;

/**
 * Shares by e-mail through the device's default mail app: the title as subject, the content and
 * url as body, addressed to the first recipient when there is one.
 */
public class DefaultSharePlatform implements PlatformShareHandler {

    @Override
    public void share(Context context, OneKeyShareInfo shareInfo, ICallback.IPlatformShareCallback callback) {
        // Only the first recipient is used; a null or empty list gives an empty address, so the
        // mail app opens with the To field blank.
        String to = shareInfo.recipients != null && !shareInfo.recipients.isEmpty() ? shareInfo.recipients.get(0) : "";
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(shareInfo.content)) {
            body.append(shareInfo.content);
        }
        if (!TextUtils.isEmpty(shareInfo.url)) {
            // The space goes in only when content came first: content "Hi" and url U give "Hi U",
            // and url alone gives just U.
            body.append(body.length() > 0 ? " " : "").append(shareInfo.url);
        }
        // Uri.encode escapes the address, so characters reserved in URIs cannot break the mailto:
        // URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(to)));
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.title);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        // Non-activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToast(context, context.getString(R.string.tip_email_not_install));
        }
    }

    @Override
    public boolean canShare(String platformName) {
        return SharePlatform.EMAIL_PLATFORM.platformName().equals(platformName);
    }
}
