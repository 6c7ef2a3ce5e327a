/*
 * Dialog result callback: subclasses must handle confirmation, while cancellation defaults to
 * doing nothing.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.pad.dialog.callback;

public abstract class DialogCallback {

    public void onCanceled() {}

    public abstract void onConfirmed();
}
