/*
 * Builds the title bar in code as one image button inside a FrameLayout; the screen that uses the
 * bar supplies the button's click handler.
 */
package com.didi.unifylogin.utils.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * The sign-in screens' title bar: a back button at its left.
 */
public class LoginTitleBar extends FrameLayout {

    private final ImageButton leftButton;

    public LoginTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftButton = new ImageButton(context);
        leftButton.setImageResource(android.R.drawable.ic_media_previous);
        // The cancel string gives screen readers a label for a button that shows only an icon.
        leftButton.setContentDescription(context.getString(android.R.string.cancel));
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each call replaces the previous listener; until one is set, the button has no click action.
     */
    public void setLeftClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }
}
