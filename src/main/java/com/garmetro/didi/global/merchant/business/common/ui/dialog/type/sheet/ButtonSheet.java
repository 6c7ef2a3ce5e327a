/*
 * Fills a popup sheet from a SheetModel. It clears the popup's padding, then stacks each model
 * button as a full-width centered text row in a vertical column, with a divider between
 * neighbouring rows. If the model asks for one, it adds a grey spacer and a separate cancel row
 * below the column, directly in the popup. Text and click listeners are copied onto the rows from
 * the model's entries.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.sheet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;

import rui.model.ButtonItem;
import rui.widget.popup.PopupContainer;
import rui.widget.popup.type.sheet.buttons.SheetModel;
import rui.widget.popup.type.sheet.buttons.SheetRenderer;

/**
 * Renders the sheet's buttons as a vertical list, followed by an optional cancel button.
 */
public class ButtonSheet extends SheetRenderer {

    @Override
    public void render(PopupContainer popup, SheetModel config) {
        // Zero padding lets the rows and dividers reach the popup's edges.
        popup.setPadding(0, 0, 0, 0);

        // content
        Context context = popup.getContext();
        final LinearLayout content = createLayout(context);
        popup.addView(content);

        final int buttonCount = config.getButtons().size();

        for (int i = 0; i < buttonCount; i++) {
            TextView button = createButton(context);
            button.setText(config.getButtons().get(i).text);
            button.setOnClickListener(config.getButtons().get(i).onClickListener);

            content.addView(button);

            // Dividers go only between rows: with 3 buttons they follow rows 0 and 1, and a single
            // button gets none.
            if (buttonCount > 1 && i != buttonCount - 1) {
                content.addView(createDivider(context));
            }
        }

        // The spacer and cancel row are added to the popup, not to the column, so they sit below
        // all the buttons.
        if (config.showCancel) {
            popup.addView(createSpacer(context));

            TextView button = createCancelButton(context);
            button.setText(config.cancelText);
            button.setOnClickListener(config.cancelListener);

            popup.addView(button);
        }
    }

    private LinearLayout createLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private TextView createButton(Context context) {
        TextView button = new TextView(context);
        button.setBackgroundResource(R.drawable.merchant_selector_app_white);
        ViewUtils.setTextColorRes(button, R.color.merchant_color_333333);
        button.setGravity(Gravity.CENTER);
        ViewUtils.setTextSizeRes(button, 18);

        button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) ViewUtils.getDimension(context, R.dimen.merchant_110px)));
        return button;
    }

    private View createDivider(Context context) {
        final View divider = new View(context);
        divider.setBackgroundColor(ViewUtils.getColor(context, R.color.merchant_color_divide_line));
        divider.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) ViewUtils.getDimension(context, R.dimen.merchant_divide_line_height)));
        return divider;
    }

    /**
     * A grey band, 12px tall by its dimension, that separates the cancel row from the button
     * column.
     */
    private View createSpacer(Context context) {
        final View spacer = new View(context);
        spacer.setBackgroundColor(ViewUtils.getColor(context, R.color.merchant_color_F5F5F5));
        spacer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) ViewUtils.getDimension(context, R.dimen.merchant_12px)));
        return spacer;
    }

    /**
     * Styled and sized the same as the regular rows.
     */
    private TextView createCancelButton(Context context) {
        TextView button = new TextView(context);
        button.setBackgroundResource(R.drawable.merchant_selector_app_white);
        ViewUtils.setTextColorRes(button, R.color.merchant_color_333333);
        button.setGravity(Gravity.CENTER);
        ViewUtils.setTextSizeRes(button, 18);
        button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) ViewUtils.getDimension(context, R.dimen.merchant_110px)));
        return button;
    }
}
