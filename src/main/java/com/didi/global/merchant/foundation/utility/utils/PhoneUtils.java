/*
 * dial and sendEmail build an ACTION_DIAL tel: intent or an ACTION_SENDTO mailto: intent, and both
 * go through startActivitySafely. That method adds the new-task flag for non-activity contexts and
 * turns a missing or refused activity into false. openDebugPanel stands apart: it shows the patch
 * SDK's info text in a dialog.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.didi.sdk.onehotpatch.commonstatic.PatchManager;

/**
 * Hands a phone number to the dialer, an address to the mail app, and starts activities that may
 * be missing on the device.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** Opens the dialer with the number filled in; the merchant places the call. */
    public static void dial(Context context, String phone) {
        // A null number gives a bare tel: URI, so the dialer opens empty; surrounding spaces are
        // trimmed. The boolean result is dropped.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone.trim())));
        startActivitySafely(context, intent);
    }

    public static void sendEmail(Context context, String address, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (address == null ? "" : address.trim())));
        // Without a subject, no extra is added.
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        startActivitySafely(context, intent);
    }

    /** False when no activity can take the intent. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; the
            // flag is added to the caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /** Shows the hot-patch state the patch SDK reports. */
    public static void openDebugPanel(Context context) {
        // AlertDialog needs a context that can show a window, normally an Activity.
        new AlertDialog.Builder(context)
                .setTitle("Hot patch")
                .setMessage(PatchManager.getPatchInfo(context))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
