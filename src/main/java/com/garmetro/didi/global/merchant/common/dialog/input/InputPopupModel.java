/*
 * Holds the settings for the amount-input popup, which InputPopupRenderer reads when it builds the
 * views. The model creates its own renderer, so getInputField returns the field from the most
 * recent render, or null before any render.
 */
package com.garmetro.didi.global.merchant.common.dialog.input;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import rui.button.ButtonModel;
import rui.widget.popup.base.PopupModel;

public class InputPopupModel extends PopupModel<InputPopupRenderer> {
    public String headerText;
    public String footerText;
    public String defaultText;
    public TextWatcher textWatcher;
    public KeyListener keyListener;
    public String currencyCode;
    public ButtonModel buttonModel;
    public boolean buttonEnabled = true;
    /**
     * An upper bound compared against the value parsed by the renderer's text watcher. Input above
     * it is replaced with this value, formatted for currencyCode.
     */
    public long maxValue = 999999;

    List<InputFilter> filters = new ArrayList<>();

    public InputPopupModel() {
        this.renderer = new InputPopupRenderer();
        // Every model starts with the two-decimal filter. The renderer only installs the filters
        // when this list is non-empty.
        this.filters.add(new DecimalInputFilter());
    }

    public EditText getInputField() {
        return this.renderer.getInputField();
    }

}
