/*
 * Carries a list of SelectItem rows for SingleSelectView.setModel, which reads only items;
 * selectedItem can be read here but has no setter in this class.
 */
package com.didi.global.merchant.foundation.widget.select;

import com.didi.global.merchant.foundation.widget.select.item.SelectItem;

import java.util.List;

/**
 * 单选的时候，默认使用本内容类型
 */
public class SingleSelectModel {

    private List<SelectItem> items;
    private SelectItem selectedItem;

    public List<SelectItem> getItems() {
        return items;
    }

    public void setItems(List<SelectItem> items) {
        this.items = items;
    }

    public SelectItem getSelectedItem() {
        return selectedItem;
    }
}
