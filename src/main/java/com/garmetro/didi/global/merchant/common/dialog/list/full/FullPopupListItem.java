/*
 * A list item that carries the label returned by title(), an optional subtitle shown on selected
 * rows by FactoryFullPopupList, and a typed value that selection handlers can read back from the
 * chosen items.
 */
package com.garmetro.didi.global.merchant.common.dialog.list.full;

import android.annotation.SuppressLint;

import rui.widget.popup.type.list.PopupList;

@SuppressLint("MemberName")
public class FullPopupListItem<T> implements PopupList.Item {
    private String title;
    private String subtitle;
    private T value;

    public FullPopupListItem(String title, T value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public String title() {
        return this.title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public T getValue() {
        return value;
    }
}
