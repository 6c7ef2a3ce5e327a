/*
 * Holds the settings for a single-wheel picker dialog: the title, the choice strings, how many
 * rows are visible, an optional initial choice and the footer buttons. The constructor installs a
 * SingleLoopRenderer as the factory, and that renderer builds the view from these fields. After
 * rendering, getSelectedItem reads the current choice back from the renderer, so it reflects the
 * wheel only once the renderer has populated. The dialog width comes from a dimension resource.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.single;

import android.view.View;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;

import java.util.ArrayList;
import java.util.List;


public class SingleLoopDialog extends DialogConfig<SingleLoopRenderer> {

    private String          title;
    /**
     * Row count handed to the wheel's setItemsVisibleCount; it defaults to 7 unless
     * setVisibleCount changes it.
     */
    private int             visibleCount = 7;
    private List<String>    items;
    /**
     * When this is null, the renderer selects the first item; otherwise the wheel is positioned at
     * this string's index.
     */
    private String          initialSelection;
    private List<DialogButton> buttons = new ArrayList<>();

    public SingleLoopDialog() {
        mFactory = new SingleLoopRenderer();
    }

    /**
     * Delegates to the renderer's tracked value, so before populate has run it returns the
     * renderer's initial field value rather than an entry of items.
     */
    public String getSelectedItem() {
        SingleLoopRenderer renderer = getFactory();
        return renderer.getSelectedValue();
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getItems() {
        return items;
    }

    public int getVisibleCount() {
        return visibleCount;
    }
    public void setVisibleCount(int count) {
        this.visibleCount = count;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getInitialSelection() {
        return initialSelection;
    }
    public void setInitialSelection(String selection) {
        this.initialSelection = selection;
    }

    public void addButton(String text, String style, View.OnClickListener listener) {
        // Buttons keep insertion order, and the renderer adds a footer only when this list is
        // non-empty.
        buttons.add(new DialogButton(text, style, Integer.MIN_VALUE, listener));
    }

    public List<DialogButton> getButtons() {
        return buttons;
    }

    @Override
    public int getPadWidth() {
        return (int)ViewUtils.getDimension(AppContextHolder.getAppContext(), R.dimen.merchant_540px);
    }
}
