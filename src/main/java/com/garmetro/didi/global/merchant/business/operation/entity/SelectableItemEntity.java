/*
 * Represents one choice in a list: an int id, a label, a remark and whether it is selected.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

import android.annotation.SuppressLint;

@SuppressLint({"MemberName"})
public class SelectableItemEntity {
    public int id;
    public String label;
    public String remark;
    public boolean selected;
}
