/*
 * Renders a text input dialog into a vertical container: a title, a ClearableEditWidget on a white
 * wrapper, and an optional divider with a button row. The hint, default text, keyboard type,
 * maximum length and maximum lines are each applied only when the page's value passes its check.
 * Otherwise the widget keeps its own default. The latest input text is kept in the text field,
 * seeded from the default and replaced on every change, and TextInputPage reads it through
 * getText.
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
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.ClearableEditWidget;

public class TextInputFactory extends DialogRenderer {
    /**
     * Starts empty, so getText returns "" before populate runs or when no default text is given.
     */
    private CharSequence text = "";

    @Override
    public void create(DialogPage.DialogPageAbilities abilities, LinearLayout animator, DialogConfig config) {
        // The config must be a TextInputPage, or this cast throws ClassCastException.
        populate(abilities, animator, (TextInputPage) config);
    }

    public void populate(DialogPage.DialogPageAbilities abilities, LinearLayout dialogContainer, TextInputPage config) {
        final Context context = dialogContainer.getContext();

        // title
        View titleBarView = DialogStyles.createTitleView(context, dialogContainer, config.getTitle(), config.isClosable());
        dialogContainer.addView(titleBarView);

        // edit text
        ClearableEditWidget editWidget = DialogStyles.createClearableEditWidget(context, dialogContainer);
        if (!TextUtils.isEmpty(config.getHint())) {
            editWidget.setHint(config.getHint());
        }

        if (!TextUtils.isEmpty(config.getDefaultText())) {
            // The stored text is seeded before the widget is set, so getText returns the default
            // even without edits.
            this.text = config.getDefaultText();
            editWidget.setText((this.text));
        }

        // Integer.MIN_VALUE 表示未指定键盘类型
        if (config.getKeyboardType() != Integer.MIN_VALUE) {
            // The page's keyboardType field defaults to 0, so this branch runs with 0 unless the
            // page set Integer.MIN_VALUE.
            editWidget.setKeyboardType(config.getKeyboardType());
        }

        // Zero or a negative value leaves the widget's length limit untouched.
        if (config.getMaxLength() > 0) {
            editWidget.setMaxLength(config.getMaxLength());
        }

        // Only values above 1 are applied. With 0 or 1 the widget keeps its own line setting.
        if (config.getMaxLines() > 1) {
            editWidget.setMaxLines(config.getMaxLines());
        }


        FrameLayout wrapper = new FrameLayout(context);
        wrapper.setBackgroundColor(context.getResources().getColor(R.color.merchant_color_white));
        wrapper.addView(editWidget);
        // From here on, every change the widget reports replaces the stored text.
        editWidget.setTextChangeListener(s -> setText(s));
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
