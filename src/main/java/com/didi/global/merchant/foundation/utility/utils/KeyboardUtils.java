/*
 * Shows and hides the soft keyboard and estimates its height from the gap between a root view's
 * height and the window's visible display frame. One InputMethodManager is fetched lazily from
 * whichever context arrives first and is then shared by every show and hide call. The two height
 * methods measure from different views: getKeyboardHeight uses the decor view, while
 * isKeyboardShown uses the root of the content view.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * 键盘操作相关相关的工具
 */
public final class KeyboardUtils {

    /**
     * Cached once and reused by every later call, whichever context that call passes.
     */
    @SuppressLint("StaticFieldLeak")
    private static InputMethodManager inputMethodManager;


    public static void showKeyboard(@NonNull EditText editText) {

        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        // The view is made focusable and given focus first, because showSoftInput acts on the
        // focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    public static boolean hideKeyboard(View view) {

        if (view == null) {
            return false;
        }

        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        // Returns the input method's own result; a null view gives false without touching the
        // manager.
        return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean hideKeyboard(Activity activity) {

        if (activity == null) {
            return false;
        }

        // With no focused view there is no window token to hide from, so the method returns false.
        if (activity.getCurrentFocus() != null) {

            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }

            return inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        return false;
    }

    /**
     * limit is a pixel threshold. With a 1920 px root and a 1200 px visible frame the height is
     * 720, so a limit of 200 reports the keyboard as shown.
     */
    public static boolean isKeyboardShown(Activity activity, int limit) {
        return computeKeyboardHeight(activity) >= limit;
    }

    public static int getKeyboardHeight(Activity activity) {
        Rect frame = new Rect();
        View root = activity.getWindow().getDecorView();
        root.getWindowVisibleDisplayFrame(frame);
        int windowHeight = frame.bottom - frame.top;
        int rootHeight = root.getHeight();
        // Pixel difference between the decor view height and the visible frame; before layout
        // getHeight is 0, so the result can be negative.
        return rootHeight - windowHeight;
    }

    private static int computeKeyboardHeight(Activity activity) {
        View rootView = activity.findViewById(android.R.id.content);
        Rect displayFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(displayFrame);
        return rootView.getRootView().getHeight() - displayFrame.height();
    }

}
