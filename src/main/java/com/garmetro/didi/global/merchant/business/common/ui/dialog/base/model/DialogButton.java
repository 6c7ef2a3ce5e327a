/*
 * Plain holder for one dialog button: its label, type string, style int and click listener.
 * DialogStyles.addButtons reads these to build the Button and keeps the model as its tag.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model;

import android.view.View;

public class DialogButton {

    public String text = "";
    public String type = "";
    public int style;
    public View.OnClickListener listener;


    public DialogButton(String text, String type, int style, View.OnClickListener listener) {
        this.text = text;
        this.type = type;
        this.style = style;
        this.listener = listener;
    }


    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public int getStyle() {
        return style;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
