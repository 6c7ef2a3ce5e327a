/*
 * Launches an SMS compose screen through an ACTION_SENDTO smsto: intent, with the text in the
 * sms_body extra.
 */
package com.didi.onekeyshare.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the SMS app with the text filled in, addressed to the phone number when there is one.
 */
public final class SmsUtils {

    private SmsUtils() {
    }

    public static void send(Context context, String phone, String text) {
        // A null phone becomes an empty address, so the compose screen opens with no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone)));
        intent.putExtra("sms_body", text);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
