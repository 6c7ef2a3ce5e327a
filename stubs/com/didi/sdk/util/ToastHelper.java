/*
 * Stand-in for the maker's utility library (com.didi.sdk.util): a short toast.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
