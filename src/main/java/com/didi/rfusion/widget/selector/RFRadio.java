package com.didi.rfusion.widget.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * R-Fusion's radio button.
 */
public class RFRadio extends RadioButton {

    public RFRadio(Context context) {
        super(context);
    }

    public RFRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
