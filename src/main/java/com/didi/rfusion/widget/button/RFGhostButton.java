package com.didi.rfusion.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * R-Fusion's ghost (outlined) button.
 */
public class RFGhostButton extends RFusionButton {

    public RFGhostButton(Context context) {
        super(context);
    }

    public RFGhostButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
