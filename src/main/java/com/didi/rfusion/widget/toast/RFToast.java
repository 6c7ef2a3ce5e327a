/*
 * Shows a system toast from any thread by reposting to the main looper, using the top activity
 * when there is one and otherwise R-Fusion's application context.
 */
package com.didi.rfusion.widget.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.didi.rfusion.RFusionContext;
import com.didi.rfusion.utils.RFActivityManager;

/**
 * R-Fusion's toast: a system toast on the top activity (or the application), shown on the main
 * thread whichever thread asks for it.
 */
public final class RFToast {

    private static int duration = Toast.LENGTH_SHORT;

    private RFToast() {
    }

    /** Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1), for every later toast. */
    public static void setDuration(int toastDuration) {
        duration = toastDuration;
    }

    public static void show(String text) {
        // Off the main thread, the same call is posted to the main looper and this one returns, so
        // the toast appears later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Activity top = RFActivityManager.getInstance().getTopActivity();
        Context context = top != null ? top : RFusionContext.getContext();
        // A null text or a missing context shows nothing and raises no error.
        if (context != null && text != null) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
