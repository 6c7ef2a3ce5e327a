package com.didi.rfusion.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * R-Fusion's button: a centred, clickable text.
 */
public class RFusionButton extends AppCompatTextView {

    public RFusionButton(Context context) {
        this(context, null);
    }

    public RFusionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
    }
}
