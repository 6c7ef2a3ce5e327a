/*
 * A plain Switch under R-Fusion's name; both constructors pass straight to the platform Switch
 * with no extra setup.
 */
package com.didi.rfusion.widget.rswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * R-Fusion's on/off switch.
 */
public class RFSwitch extends Switch {

    public RFSwitch(Context context) {
        super(context);
    }

    public RFSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
