package com.didi.global.merchant.foundation.widget;

import android.content.Context;
import android.view.View;

import com.didi.global.merchant.foundation.utility.utils.PhoneUtils;

/**
 * Click listener that runs an optional callback and then places a call to the stored number
 * through PhoneUtils.
 */
final class CallPhoneDialog$2 implements android.view.View.OnClickListener {

    final Runnable calledCallback;
    final Context context;
    final String phone;

    CallPhoneDialog$2(Runnable runnable, Context context, String phone) {
        this.calledCallback = runnable;
        this.context = context;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        // The callback may be null. When present, it runs before the call starts.
        if (this.calledCallback != null) {
            this.calledCallback.run();
        }
        PhoneUtils.dial(this.context, this.phone);
    }
}
