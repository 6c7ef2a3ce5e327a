/*
 * Carries the values a caller sets before the phone protection dialog is shown, plus the renderer
 * that draws it. The constructor stores a new PhoneProtectionDialog as the factory, and that
 * dialog's create casts this config back to read the values. init reads each value only once, so
 * every setter has to be called before the dialog is created.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.phone;

import android.annotation.SuppressLint;

import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;

@SuppressLint("MemberName")
public class PhoneProtectionParams extends DialogConfig<PhoneProtectionDialog> {
    private String orderId;
    /**
     * Stored into the dialog's StaffOptionEntity.phone.
     */
    private String staffId;
    /**
     * Becomes the initial staff lastName, which is used as the tab label and passed to validation
     * and the request.
     */
    private String staffName;
    private String phoneNumber;
    /**
     * Used by the dialog for every close.
     */
    private DialogController dialog;
    private int sourceType;

    public PhoneProtectionParams() {
        // Each config gets its own renderer instance, and that instance keeps the view state.
        mFactory = new PhoneProtectionDialog();
    }

    public DialogController getDialog() {
        return dialog;
    }

    public void setDialog(DialogController dialog) {
        this.dialog = dialog;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
