/*
 * Places the SupportDialog popup at the bottom of the page by overriding its gravity.
 */
package com.didi.app.nova.skeleton.support.dialog;

import android.content.Context;
import android.view.Gravity;

/**
 * A popup at the bottom of the page.
 */
public class SheetDialog extends SupportDialog {

    public SheetDialog(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        // Applies only when the content has no layout parameters of its own.
        return Gravity.BOTTOM;
    }
}
