/*
 * Holds the settings for a category-choosing dialog and creates its CategoryFactory renderer in
 * the constructor. The settings are a title, the option list, the chosen option, level-keyed
 * labels and footer buttons. CategoryFactory reads the title, options, labels and buttons when it
 * renders. On each click it writes back through putLabel and setSelected, so this object also
 * carries the user's choice after the dialog is shown.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.category;

import android.util.SparseArray;
import android.view.View;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CategoryData extends DialogConfig<CategoryFactory> {

    private SelectableItemEntity selected;

    private List<DialogButton> buttons = new ArrayList<>();
    private List<SelectableItemEntity> options = new ArrayList<>();

    private String title;

    /**
     * Keyed by int; a put on an existing key replaces its label, and the renderer's binder
     * receives this same map.
     */
    private SparseArray<String> labels = new SparseArray<>();

    public CategoryData() {
        mFactory = new CategoryFactory();
    }

    public SelectableItemEntity getSelected() {
        return selected;
    }

    public SparseArray<String> getLabels() {
        return labels;
    }

    /**
     * Merges rather than replaces: keys in the argument overwrite matching entries, and other
     * existing entries stay. A null argument throws at size().
     */
    public void putLabels(SparseArray<String> labels) {
        for (int i = 0; i < labels.size(); i++) {
            this.labels.put(labels.keyAt(i), labels.valueAt(i));
        }
    }

    public void putLabel(int level, String label) {
        this.labels.put(level, label);
    }

    public void setSelected(SelectableItemEntity selected) {
        this.selected = selected;
    }

    public List<SelectableItemEntity> getOptions() {
        return options;
    }

    /**
     * Replaces the list reference that the renderer hands to its adapter and walks on each click,
     * so set it before the dialog is shown.
     */
    public void setOptions(List<SelectableItemEntity> options) {
        this.options = options;
    }

    public void addButton(String label, String text, View.OnClickListener listener) {
        buttons.add(new DialogButton(label, text, Integer.MIN_VALUE, listener));
    }

    public List<DialogButton> getButtons() {
        return buttons;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
