package com.didi.rfusion.widget.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * R-Fusion's selectable button.
 */
public class RFSelectorButton extends CheckBox {

    public RFSelectorButton(Context context) {
        super(context);
    }

    public RFSelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
