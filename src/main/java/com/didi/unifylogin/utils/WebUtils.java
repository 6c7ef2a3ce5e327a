/*
 * Hands a URL to whichever app handles ACTION_VIEW for it, and can be called from any kind of
 * context.
 */
package com.didi.unifylogin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a page of the sign-in flow (terms and the like) in the device's browser.
 */
public final class WebUtils {

    private WebUtils() {
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an activity has no task for the new activity to join, so the
        // intent has to ask for a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
