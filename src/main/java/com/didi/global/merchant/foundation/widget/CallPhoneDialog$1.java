package com.didi.global.merchant.foundation.widget;

import android.view.View;

import com.didi.app.nova.skeleton.support.dialog.SupportDialog;

/**
 * Click listener that only dismisses the dialog it was given.
 */
final class CallPhoneDialog$1 implements android.view.View.OnClickListener {

    final SupportDialog dialog;

    CallPhoneDialog$1(SupportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
