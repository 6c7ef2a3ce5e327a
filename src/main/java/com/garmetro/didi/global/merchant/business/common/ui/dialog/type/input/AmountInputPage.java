/*
 * Holds the settings for an amount input dialog: title, hint, default text, unit and a list of
 * buttons. The constructor creates a dedicated AmountInputFactory, and getText reads that
 * factory's stored input. A value is therefore only meaningful after the factory has rendered this
 * page.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input;

import android.view.View;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;

import java.util.ArrayList;
import java.util.List;

public class AmountInputPage extends DialogConfig<AmountInputFactory> {
    private CharSequence title;
    private CharSequence hint;
    private String defaultText;
    private List<DialogButton> buttons = new ArrayList<>();

    /**
     * Left at 0, the factory does not set a unit on the input view.
     */
    private int curUnit;//类型unit

    public AmountInputPage() {
        mFactory = new AmountInputFactory();
    }

    public int getCurUnit() {
        return curUnit;
    }

    public void setCurUnit(int curUnit) {
        this.curUnit = curUnit;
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
        // This returns the live list, so the factory sees every button added before rendering.
        return buttons;
    }
}
