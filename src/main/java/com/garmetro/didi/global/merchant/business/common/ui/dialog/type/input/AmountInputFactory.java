/*
 * Renders an amount input dialog into a vertical container: a title, a UnitInputView on a white
 * wrapper, and an optional divider with a button row. The factory also stores the latest input
 * text in its text field. That field is seeded from the default text and overwritten on every
 * change the input view reports. AmountInputPage exposes the stored text through its getText, so
 * it is read after populate has run.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.factory.DialogRenderer;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.UnitInputView;

/**
 * Its text field holds per-instance state, so each AmountInputPage needs its own factory.
 */
public class AmountInputFactory extends DialogRenderer {
    /**
     * Starts empty, so getText returns "" before populate runs or when no default text is given.
     */
    private CharSequence text = "";

    @Override
    public void create(DialogPage.DialogPageAbilities abilities, LinearLayout animator, DialogConfig config) {
        // The config must be an AmountInputPage, or this cast throws ClassCastException.
        populate(abilities, animator, (AmountInputPage) config);
    }

    public void populate(DialogPage.DialogPageAbilities abilities, LinearLayout dialogContainer, AmountInputPage config) {
        final Context context = dialogContainer.getContext();

        // title
        View titleBarView = DialogStyles.createTitleView(context, dialogContainer, config.getTitle(), config.isClosable());
        dialogContainer.addView(titleBarView);


        UnitInputView unitInputView = DialogStyles.createUnitInputView(context, dialogContainer);
        // A unit of 0, the page's default, is treated as unset and leaves the view's own unit in
        // place.
        if(config.getCurUnit()!=0){
            unitInputView.setCurUnit(config.getCurUnit());
        }

        if (!TextUtils.isEmpty(config.getHint())) {
            unitInputView.setHint(config.getHint());
        }

        if (!TextUtils.isEmpty(config.getDefaultText())) {
            // Seeding the stored text means getText returns the default even if the user never
            // edits the field.
            this.text = config.getDefaultText();
            unitInputView.setText(config.getDefaultText());
        }

        FrameLayout wrapper = new FrameLayout(context);
        wrapper.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        wrapper.addView(unitInputView);
        // Once this listener is registered, every change reported by the view replaces the stored
        // text.
        unitInputView.setTextChangeListener(s -> setText(s));
        dialogContainer.addView(wrapper);

        if (!config.getButtons().isEmpty()) {
            dialogContainer.addView(DialogStyles.createHorizontalDivider(context));

            FrameLayout buttonContainer = DialogStyles.createButtonContainer(context);
            // This relies on the button container holding a LinearLayout tagged "container".
            LinearLayout container = (LinearLayout) buttonContainer.findViewWithTag("container");

            DialogStyles.addButtons(context, container, config.getButtons());

            dialogContainer.addView(buttonContainer);
        }
    }

    private void setText(CharSequence text) {
        this.text = text;
    }


    public CharSequence getText() {
        return this.text;
    }

}
