/*
 * Configures a list dialog: its title and subtitle, the items, the items that start selected, and
 * footer buttons. It also sets whether one or many items may be selected and whether an empty
 * choice may still enable a bound button. The constructor creates the FactoryDialogList renderer.
 * The selection and row-view listeners are passed straight to that factory, and getSelection reads
 * the factory's live selection state, so it only has data after the dialog has been rendered.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list;

import android.view.View;
import android.view.ViewGroup;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;

import java.util.ArrayList;
import java.util.List;


public class DialogList extends DialogConfig<FactoryDialogList> {

    /**
     * Rows are matched through HashMap keys and List.contains/remove, so equals and hashCode of
     * the implementation decide which rows count as the same item.
     */
    public interface Item {
        String title();
    }

    /**
     * defSelected tells whether the item was in the starting selection. The returned view must
     * contain a CheckBox with id merchant_cb_check, because click handling calls setChecked on it.
     */
    public interface OnItemViewCreateListener {
        View onItemViewCreate(ViewGroup parent, Item item, boolean defSelected);
    }

    public interface OnSelectListener {
        void onSelect(List<Item> currentSelected);
    }

    private String title;
    private String subtitle;
    /**
     * Has no default; rendering iterates it directly, so it must be set before the dialog is
     * shown.
     */
    private List<Item> items;
    private List<Item> selectedItems = new ArrayList<>();

    private boolean multiSelect;
    private boolean allowEmpty = false;

    private List<DialogButton> buttons = new ArrayList<>();

    public DialogList() {
        mFactory = new FactoryDialogList();
    }

    /**
     * getSelectData() is null until the factory has rendered, so calling this earlier throws
     * NullPointerException.
     */
    public List<Item> getSelection() {
        return getFactory().getSelectData().getSelect();
    }

    public void setSelectListener(OnSelectListener selectListener) {
        mFactory.setSelectListener(selectListener);
    }

    public void setOnItemViewCreateListener(OnItemViewCreateListener itemViewCreateListener) {
        mFactory.setItemViewCreateListener(itemViewCreateListener);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<Item> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Read once at render time to seed the selection. In single-select mode only its first element
     * is used.
     */
    public void setSelectedItems(List<Item> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isAllowEmpty() {
        return allowEmpty;
    }

    public void setAllowEmpty(boolean allowEmpty) {
        this.allowEmpty = allowEmpty;
    }

    public void addButton(String label, String text, View.OnClickListener listener) {
        buttons.add(new DialogButton(label, text, Integer.MIN_VALUE, listener));
    }

    public List<DialogButton> getButtons() {
        return buttons;
    }

    @Override
    public int getPadWidth() {
        // Width comes from the merchant_540px dimension, resolved through the application context.
        return (int) ViewUtils.getDimension(AppContextHolder.getAppContext(), R.dimen.merchant_540px);
    }
}
