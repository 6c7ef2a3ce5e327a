/*
 * A staff option for filter menus and dialog lists, built from a person's names, phone, email and
 * remark. It reports lastName as its value.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list.ListFilterItem;

import java.util.Locale;

/**
 * StaffOptionEntity:筛选条件 选项
 */
public class StaffOptionEntity extends ListFilterItem implements DialogList.Item {

    public String firstName;

    public String lastName;

    public String phone;

    public String email;

    public String remark;

    @Override
    public String getValue() {
        return this.lastName;
    }

    public String getDisplayText() {
        // Puts the last name first and the first name second; lastName "B" with firstName "A"
        // gives "B A", the same text that title() builds.
        return String.format(Locale.getDefault(), "%1$s %2$s", this.lastName, this.firstName);
    }

    public String getSubtitle() {
        return this.phone;
    }

    @Override
    public String title() {
        return lastName + " " + firstName;
    }
}
