/*
 * One choice in a staff list dialog; label doubles as the dialog title, value is its integer code.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import android.annotation.SuppressLint;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;

@SuppressLint("MemberName")
public class StaffOption implements DialogList.Item {
    public String label;
    public int value;

    @Override
    public String title() {
        return label;
    }
}
