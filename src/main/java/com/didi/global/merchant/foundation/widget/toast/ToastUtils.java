/*
 * Sends every toast request to RFToast.show and sets the toast duration once, when the class
 * loads; the resource-id variants first resolve the string through the given Context.
 */
package com.didi.global.merchant.foundation.widget.toast;

import android.content.Context;

import androidx.annotation.StringRes;

import com.didi.rfusion.widget.toast.RFToast;

public final class ToastUtils {

    static {
        // Runs once before the first call to any method here, so every toast shown through this
        // class uses this duration.
        RFToast.setDuration(1);
    }

    public static void show(String text) {
        RFToast.show(text);
    }

    @Deprecated
    public static void showResId(Context context, @StringRes int resId) {
        showWithContext(context, context.getString(resId));
    }

    @Deprecated
    public static void showWithContext(Context context, String content) {
        RFToast.show(content);
    }

    @Deprecated
    public static void showResIdLong(Context context, @StringRes int resId) {
        showWithContextLong(context, context.getString(resId));
    }

    @Deprecated
    public static void showWithContextLong(Context context, String content) {
        // The long and error variants pass the text on exactly as the plain one does.
        RFToast.show(content);
    }

    @Deprecated
    public static void showResIdError(Context context, @StringRes int resId) {
        showWithContextError(context, context.getString(resId));
    }

    @Deprecated
    public static void showWithContextError(Context context, String content) {
        RFToast.show(content);
    }
}
