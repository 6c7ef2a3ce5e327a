/*
 * Outlined button variant that applies a named RuiStyleHelper style after the base setup, so the
 * style overrides any base defaults it touches.
 */
package com.didi.rfusion.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import rui.widget.style.RuiStyleHelper;

/**
 * R-Fusion's ghost (outlined) button.
 */
public class RFGhostButton extends RFusionButton {

    public RFGhostButton(Context context) {
        this(context, null);
    }

    public RFGhostButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RFGhostButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RuiStyleHelper.applyStyle("BUTTON_GHOST_DARK", this);
    }

    /** 0: the dark outline; 1: the brand-coloured one. */
    public void setType(int type) {
        // Any value other than 1, including 0 and out-of-range numbers, picks BUTTON_GHOST_DARK.
        RuiStyleHelper.applyStyle(type == 1 ? "BUTTON_GHOST_ORANGE" : "BUTTON_GHOST_DARK", this);
    }
}
