/*
 * Supplies click listeners for a phone-call dialog. One listener only dismisses the given
 * SupportDialog; the other runs an optional callback and then dials a number.
 */
package com.didi.global.merchant.foundation.widget;

import android.content.Context;
import android.view.View;

import com.didi.app.nova.skeleton.support.dialog.SupportDialog;
import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;

/**
 * This class has no members of its own. The click handling is in DismissClickListener and DialClickListener.
 */
public class CallPhoneDialog {

    /**
     * Holds the dialog it was built with and dismisses it on every click.
     */
    static final class DismissClickListener implements android.view.View.OnClickListener {

        final SupportDialog dialog;

        DismissClickListener(SupportDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    static final class DialClickListener implements android.view.View.OnClickListener {

        final Runnable calledCallback;
        final Context context;
        final String phone;

        DialClickListener(Runnable runnable, Context context, String phone) {
            this.calledCallback = runnable;
            this.context = context;
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            // The callback may be null. When present it runs before the dial, so its work comes
            // before the call to PhoneUtils.
            if (this.calledCallback != null) {
                this.calledCallback.run();
            }
            PhoneUtils.dial(this.context, this.phone);
        }
    }
}
