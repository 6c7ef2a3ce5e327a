/*
 * Text view styled as a button: centred, focusable, and sized by setSpec, which the constructor
 * calls with 0.
 */
package com.didi.rfusion.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * R-Fusion's button: a centred text, large (spec 0) or small (spec 1); it takes clicks once it has a listener,
 * so inside a wrapper (MerchantTextButton) the wrapper's own listener hears the tap.
 */
public class RFusionButton extends AppCompatTextView {

    public RFusionButton(Context context) {
        this(context, null);
    }

    public RFusionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RFusionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setSpec(0);
    }

    /** 0: large, 16sp with roomy padding; 1: small, 13sp. */
    public void setSpec(int spec) {
        // Padding is converted from dp to pixels: on a density 2.0 screen, spec 0 gives 24 px
        // vertical and 40 px horizontal, and spec 1 gives 12 and 24.
        float density = getResources().getDisplayMetrics().density;
        // Any spec other than 1 falls back to the large sizes.
        int vertical = Math.round((spec == 1 ? 6 : 12) * density);
        int horizontal = Math.round((spec == 1 ? 12 : 20) * density);
        setPadding(horizontal, vertical, horizontal, vertical);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, spec == 1 ? 13 : 16);
    }
}
