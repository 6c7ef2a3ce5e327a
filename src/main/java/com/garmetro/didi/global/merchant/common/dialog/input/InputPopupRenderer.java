/*
 * Builds the amount-input popup in the order the views should appear: optional title and subtitle,
 * a row with the currency symbol beside a single-line EditText, then the confirm button. It keeps
 * references to the field and the button so the click and text listeners can reach them. The input
 * is configured from the model and clamped to model.maxValue as the user types.
 */
package com.garmetro.didi.global.merchant.common.dialog.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.garmetro.didi.global.merchant.R;

import rui.button.ButtonFactory;
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils;
import rui.widget.popup.PopupContainer;
import rui.widget.popup.base.PopupRenderer;
import rui.widget.popup.base.PopupViews;

public class InputPopupRenderer implements PopupRenderer<InputPopupModel> {
    private EditText inputField;
    private Button confirmButton;

    @Override
    public void render(PopupContainer container, final InputPopupModel model) {
        Context context = container.getContext();
        // Title and subtitle are each added only when their text is non-empty, so either can be
        // left out.
        if (!TextUtils.isEmpty(model.headerText)) {
            container.addView(PopupViews.createTitle(context, model.headerText));
        }
        if (!TextUtils.isEmpty(model.footerText)) {
            container.addView(PopupViews.createSubTitle(context, model.footerText));
        }
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView currencySymbolView = new TextView(context);
        currencySymbolView.setPadding(0, 0, (int) ViewUtils.getDimension(context, R.dimen.merchant_10px), 0);
        ViewUtils.setTextColorRes(currencySymbolView, R.color.merchant_color_333333);

        ViewUtils.setTextSizeRes(currencySymbolView, R.dimen.merchant_font_32px);
        currencySymbolView.setText(LocalizationUtils.CurrencyUtils.getCurrencySymbol(model.currencyCode));

        inputField = new EditText(context);
        inputField.setSingleLine();
        ViewUtils.setTextColorRes(inputField, R.color.merchant_color_333333);

        contentLayout.addView(currencySymbolView);
        contentLayout.addView(inputField, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout.LayoutParams contentLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLParams.leftMargin = DisplayUtils.dpToPx(context, 20f);
        contentLParams.rightMargin = DisplayUtils.dpToPx(context, 20f);
        container.addView(contentLayout, contentLParams);

        // The default text is set before the filters are installed, so the two-decimal filter does
        // not check it.
        if (model.defaultText != null) {
            inputField.setText(model.defaultText);
        }

        if (!model.filters.isEmpty()) {
            inputField.setFilters(model.filters.toArray(new InputFilter[0]));
        }

        // The caller's watcher is registered before the clamping watcher below. It therefore sees
        // each edit first, including the rewrite the clamp performs.
        if (model.textWatcher != null) {
            inputField.addTextChangedListener(model.textWatcher);
        }

        if (model.keyListener != null) {
            inputField.setKeyListener(model.keyListener);
        }

        // Parses the trimmed text as an amount in model.currencyCode. If it exceeds maxValue, the
        // text is replaced with the formatted max and the cursor moves to the end. The setText
        // call triggers this callback again, but the new value equals maxValue and is not greater,
        // so the clamp stops there. A parse failure is printed and the text is left as typed.
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.debug("FactoryPopupPriceInput", "onTextChanged s " + s);
                try {
                    if (LocalizationUtils.CurrencyUtils.getCurrencyValue(model.currencyCode, model.getInputField().getText().toString().trim()) > model.maxValue) {
                        long maxValue = model.maxValue;
                        inputField.setText(LocalizationUtils.CurrencyUtils.getCurrencyValue(model.currencyCode, maxValue));
                        inputField.setSelection(inputField.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LinearLayout buttonLayout = PopupViews.createButtonLayout(context);
        // Without a buttonModel, a plain Button with no text or style is used.
        if (model.buttonModel != null) {
            confirmButton = ButtonFactory.createButton(context, model.buttonModel.text, model.buttonModel.style, model.buttonModel.width, model.buttonModel.clickListener);
        } else {
            confirmButton = new Button(context);
        }
        confirmButton.setEnabled(model.buttonEnabled);
        // A View has a single click listener, so this one replaces any listener the factory set.
        // It hides the keyboard first, then forwards the click to the model's listener with the
        // confirm button as the view.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(inputField);
                if (model.buttonModel != null && model.buttonModel.clickListener != null) {
                    model.buttonModel.clickListener.onClick(confirmButton);
                }
            }
        });
        buttonLayout.addView(confirmButton);
        container.addView(buttonLayout);
    }

    /**
     * Returns null until render has run.
     */
    public EditText getInputField() {
        return inputField;
    }
}
