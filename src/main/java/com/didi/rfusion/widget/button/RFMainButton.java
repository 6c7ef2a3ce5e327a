/*
 * Filled button variant. The base RFusionButton sets gravity, focus and size, then the constructor
 * applies the BUTTON_MAIN_ORANGE style on top. There is no type switch, so that style stays.
 */
package com.didi.rfusion.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import rui.widget.style.RuiStyleHelper;

/**
 * R-Fusion's main (filled) button.
 */
public class RFMainButton extends RFusionButton {

    public RFMainButton(Context context) {
        this(context, null);
    }

    public RFMainButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RFMainButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RuiStyleHelper.applyStyle("BUTTON_MAIN_ORANGE", this);
    }
}
