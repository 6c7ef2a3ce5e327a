/*
 * Common contract for the new-order shade and tips: show and hide them, and report a cancel or a
 * typed touch back to the owner.
 */
package com.garmetro.didi.global.merchant.common.widget.ntf;

import android.view.View;

interface NtfView {
    void show();

    void dismiss();

    void onCancel(View view);

    void onTouch(View view, @NewOrderNtf.TYPE int type);

}
