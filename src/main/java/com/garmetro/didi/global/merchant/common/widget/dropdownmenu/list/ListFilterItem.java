/*
 * Filter list item with a second selection flag, selected2, that drives row highlighting, kept
 * separate from the isSelected state inherited from MenuItemModel.
 */
package com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list;

import android.annotation.SuppressLint;

import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.MenuItemModel;

@SuppressLint("MemberName")
public class ListFilterItem extends MenuItemModel {
    /**
     * Set by BaseListFilterViewModel.updateItems and read by the row holder and the list diff.
     */
    private boolean selected2;

    public boolean isSelected2() {
        return selected2;
    }

    public void setSelected2(boolean selected2) {
        this.selected2 = selected2;
    }

    @Override
    public String getValue() {
        // The label doubles as the value, so the dropdown tab shows the chosen item's label.
        return this.getLabel();
    }
}
