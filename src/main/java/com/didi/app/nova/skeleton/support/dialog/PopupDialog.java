/*
 * Uses SupportDialog unchanged, so the popup is centred over the page.
 */
package com.didi.app.nova.skeleton.support.dialog;

import android.content.Context;

/**
 * A popup in the middle of the page.
 */
public class PopupDialog extends SupportDialog {

    public PopupDialog(Context context) {
        super(context);
    }
}
