/*
 * Sends a share as an SMS through SmsUtils for the system message platform. A non-empty smsMessage
 * is sent as it is; otherwise the message text is built from title, content and url. The recipient
 * comes from the first entry of recipients, or from the phone field when that list is null or
 * empty.
 */
package com.didi.onekeyshare.wrapper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.onekeyshare.callback.ICallback;
import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;
import com.didi.sdk.util.StringUtils;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider
public class SmsShareHandler implements PlatformShareHandler {

    @Override
    public void share(Context context, OneKeyShareInfo shareInfo, ICallback.IPlatformShareCallback callback) {
        if (!StringUtils.isEmpty(shareInfo.smsMessage)) {
            com.didi.onekeyshare.util.SmsUtils.send(context, resolveRecipient(shareInfo), shareInfo.smsMessage);
        } else {
            StringBuilder text = buildText(shareInfo);
            com.didi.onekeyshare.util.SmsUtils.send(context, resolveRecipient(shareInfo), text.toString());
        }
    }

    @NonNull
    private StringBuilder buildText(OneKeyShareInfo shareInfo) {
        // Parts are joined with no separator, so title "A", content "b" and url "u" give "Abu";
        // empty parts are skipped, and if all three are empty the message is empty.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(shareInfo.title)) {
            text.append(shareInfo.title);
        }
        if (!TextUtils.isEmpty(shareInfo.content)) {
            text.append(shareInfo.content);
        }
        if (!TextUtils.isEmpty(shareInfo.url)) {
            text.append(shareInfo.url);
        }
        return text;
    }

    private String resolveRecipient(OneKeyShareInfo shareInfo) {
        // Stays an empty string when neither phone nor recipients supplies a number.
        String phone = "";
        if (!TextUtils.isEmpty(shareInfo.phone)) {
            phone = shareInfo.phone;
        }
        // the first recipient takes precedence over the phone field
        if (shareInfo.recipients != null && shareInfo.recipients.size() > 0) {
            phone = shareInfo.recipients.get(0);
        }
        return phone;
    }

    @Override
    public boolean canShare(String platformName) {
        return SharePlatform.SYSTEM_MESSAGE.platformName().equals(platformName);
    }
}
