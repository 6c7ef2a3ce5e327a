/*
 * A FrameLayout with no behaviour of its own; both constructors pass straight through, so it works
 * from code or XML layouts.
 */
package com.didi.app.nova.skeleton.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container that a page stack shows its dialogs in (PageInstrument.setDialogContainer).
 */
public class DialogFrameLayout extends FrameLayout {

    public DialogFrameLayout(Context context) {
        super(context);
    }

    public DialogFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
