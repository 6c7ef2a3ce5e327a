/*
 * Selector whose tap only ever sets the mark, so tapping a marked radio leaves it marked and fires
 * no change.
 */
package com.didi.rfusion.widget.selector;

import android.content.Context;
import android.util.AttributeSet;

/**
 * R-Fusion's radio: a selector that a tap marks, and only setChecked clears.
 */
public class RFRadio extends RFSelectorButton {

    public RFRadio(Context context) {
        super(context);
    }

    public RFRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void toggle() {
        setChecked(true);
    }
}
