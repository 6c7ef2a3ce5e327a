/*
 * Extends PopupList with a close callback and a per-item selection callback, and installs
 * FactoryFullPopupList as its renderer. The renderer reports events through private methods here,
 * which forward them to whichever public listener is set at that moment and drop the event if none
 * is set.
 */
package com.garmetro.didi.global.merchant.common.dialog.list.full;

import rui.widget.popup.type.list.PopupList;

/**
 * desc: 弹窗plus
 */
public class FullPopupListModel<T extends PopupList.Item> extends PopupList<T> {
    public OnCloseListener closeListener;
    public OnItemSelectedListener itemSelectedListener;

    public FullPopupListModel() {
        super();
        // notifyClose and notifyItemSelected read their listeners at click time, so the listeners
        // can be assigned after construction.
        this.renderer = new FactoryFullPopupList(this::notifyClose, this::notifyItemSelected);
    }

    private void notifyClose() {
        if (this.closeListener != null) {
            closeListener.onCloseClick();
        }
    }

    private void notifyItemSelected(PopupList.Item item) {
        if (this.itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(item);
        }
    }

    public interface OnCloseListener {
        void onCloseClick();
    }

    /**
     * In single-choice lists this fires on every row click. In multi-choice lists it fires only
     * when a row is added to the selection.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(PopupList.Item item);
    }
}
