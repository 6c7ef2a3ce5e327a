/*
 * Holds the settings for a text input dialog: title, hint, default text, keyboard type, length and
 * line limits, and buttons. The constructor creates a dedicated TextInputFactory, and getText
 * reads the text that factory stored while rendering this page.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input;

import android.view.View;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;

import java.util.ArrayList;
import java.util.List;

public class TextInputPage extends DialogConfig<TextInputFactory> {
    private CharSequence title;
    private CharSequence hint;
    private String defaultText;
    /**
     * Applied only when above 0.
     */
    private int maxLength;
    /**
     * Starts at 0. Only Integer.MIN_VALUE makes the factory skip setting a keyboard type.
     */
    private int keyboardType;
    /**
     * Applied only when above 1.
     */
    private int maxLines;
    private List<DialogButton> buttons = new ArrayList<>();

    public TextInputPage() {
        mFactory = new TextInputFactory();
    }

    public CharSequence getText() {
        // Returns "" until populate has seeded a default text or the user has typed.
        return mFactory.getText();
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public int getKeyboardType() {
        return keyboardType;
    }

    public void setKeyboardType(int type) {
        keyboardType = type;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void addButton(String leftBtn, String rightBtn, View.OnClickListener listener) {
        // Each call appends one button entry. The factory draws the button row only if at least
        // one entry exists.
        buttons.add(new DialogButton(leftBtn, rightBtn, Integer.MIN_VALUE, listener));
    }

    public List<DialogButton> getButtons() {
        // This returns the live list that the factory iterates when it builds the buttons.
        return buttons;
    }
}
