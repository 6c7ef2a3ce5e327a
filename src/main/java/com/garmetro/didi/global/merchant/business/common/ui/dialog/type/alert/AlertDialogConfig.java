/*
 * Holds an alert dialog's title, message, optional custom view and buttons, with
 * AlertDialogFactory installed as the renderer that reads them when the page is built.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert;

import android.view.View;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogConfig extends DialogConfig<AlertDialogFactory> {

    public static final int NO_COLOR = 0x80000000;

    /**
     * Created empty in the constructor, so the factory's isEmpty check never sees null.
     */
    private List<DialogButton> mButtons;

    private CharSequence mTitle;
    private CharSequence mMessage;

    private View mCustomView;

    public AlertDialogConfig() {
        super();
        mButtons = new ArrayList<>();
        this.mFactory = new AlertDialogFactory();
    }

    public void addButton(String title, String color, View.OnClickListener listener) {
        // Every button added here gets NO_COLOR as its third DialogButton argument.
        mButtons.add(new DialogButton(title, color, NO_COLOR, listener));
    }

    /**
     * Returns the live list, so callers can also change the buttons directly.
     */
    public List<DialogButton> getButtons() {
        return mButtons;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }

    public CharSequence getMessage() {
        return mMessage;
    }

    public void setMessage(CharSequence message) {
        this.mMessage = message;
    }

    public View getCustomView() {
        return mCustomView;
    }

    public void setCustomView(View customView) {
        this.mCustomView = customView;
    }
}
