package com.garmetro.didi.global.merchant.common.dialog.list.full;

import rui.widget.popup.type.list.PopupList;

/**
 * desc: 弹窗plus
 */
public class FullPopupListModel<T extends PopupList.Item> extends PopupList<T> {
    public OnCloseListener closeListener;

    public FullPopupListModel() {
        super();
        // notifyClose reads closeListener at click time, so the listener can be assigned after
        // construction.
        this.renderer = new FactoryFullPopupList(this::notifyClose);
    }

    private void notifyClose() {
        if (this.closeListener != null) {
            closeListener.onCloseClick();
        }
    }

    public interface OnCloseListener {
        void onCloseClick();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(PopupList.Item item);
    }
}
