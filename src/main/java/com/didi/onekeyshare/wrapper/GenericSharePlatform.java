/*
 * Fallback handler that sends title, content and url as one text/plain message through the system
 * chooser. It accepts every non-null platform name except SYSTEM_MESSAGE, so its place in the
 * loader's order decides which platforms still reach a narrower handler.
 */
package com.didi.onekeyshare.wrapper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

/**
 * Shares to a platform no other handler takes through the system share sheet (text: title,
 * content, url). SMS is left to SmsShareHandler, which comes after this one.
 */
public class GenericSharePlatform implements PlatformShareHandler {

    @Override
    public void share(Context context, OneKeyShareInfo shareInfo, ICallback.IPlatformShareCallback callback) {
        StringBuilder text = new StringBuilder();
        // Uses the same space-joining as FacebookPlatform; if every part is empty, the message is
        // an empty string.
        for (String part : new String[]{shareInfo.title, shareInfo.content, shareInfo.url}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The title becomes the chooser's heading.
        Intent chooser = Intent.createChooser(send, shareInfo.title);
        // The flag goes on the chooser, because that is the intent actually started.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    @Override
    public boolean canShare(String platformName) {
        return platformName != null && !SharePlatform.SYSTEM_MESSAGE.platformName().equals(platformName);
    }
}
