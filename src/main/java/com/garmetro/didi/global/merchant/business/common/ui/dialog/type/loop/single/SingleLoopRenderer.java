/*
 * Builds the single-wheel dialog body into a vertical container: a title header, a LoopView
 * showing the configured items, a divider and, when buttons exist, a button footer. The selected
 * string is kept in selectedValue. The wheel's item-selected callback updates it, and it is seeded
 * at build time from the initial selection or, failing that, the first item.
 * SingleLoopDialog.getSelectedItem reads this field.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.single;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory.DialogRenderer;

import rui.internal.loopview.LoopView;
import rui.internal.loopview.OnItemSelectedListener;

public class SingleLoopRenderer extends DialogRenderer {

    private String selectedValue = "";

    @Override
    public void create(DialogPage.DialogPageAbilities ability, LinearLayout content, DialogConfig config) {
        // The cast means this renderer only works with a SingleLoopDialog; any other config type
        // throws ClassCastException.
        populate(ability, content, (SingleLoopDialog)config);
    }

    public void populate(DialogPage.DialogPageAbilities ability, LinearLayout content, final SingleLoopDialog model) {

        Context context = content.getContext();

        View header = DialogStyles.createTitleView(context, content, model.getTitle(), model.isClosable());
        content.addView(header);

        final LoopView wheel1 = DialogStyles.createLoopView(context);
        wheel1.setItemsVisibleCount(model.getVisibleCount());
        wheel1.setItems(model.getItems());
        content.addView(wheel1);

        // The callback reports an index, which is mapped back through the model's item list so the
        // stored value is always the string itself.
        wheel1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedValue = model.getItems().get(index);
            }
        });

        // Items must be non-empty here, since get(0) throws on an empty list. If the initial
        // selection is not in the list, indexOf yields -1, which is passed to the wheel as is,
        // while selectedValue still holds the given string.
        if (model.getInitialSelection() == null) {
            selectedValue = model.getItems().get(0);
        } else {
            wheel1.setCurrentPosition(model.getItems().indexOf(model.getInitialSelection()));
            selectedValue = model.getInitialSelection();
        }

        View spliter = DialogStyles.createHorizontalDivider(context);
        content.addView(spliter);

        // The footer's inner row is located by the tag "container", and the buttons are added to
        // that row rather than to the frame.
        if (!model.getButtons().isEmpty()) {
            FrameLayout footer = DialogStyles.createButtonContainer(context);
            LinearLayout btn_container = footer.findViewWithTag("container");
            DialogStyles.addButtons(context, btn_container, model.getButtons());
            content.addView(footer);
        }
    }

    public String getSelectedValue() {
        return selectedValue;
    }
}
