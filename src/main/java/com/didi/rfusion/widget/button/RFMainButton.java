package com.didi.rfusion.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * R-Fusion's main (filled) button.
 */
public class RFMainButton extends RFusionButton {

    public RFMainButton(Context context) {
        super(context);
    }

    public RFMainButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
