/*
 * Text view that replaces its typeface with the one IconTypefaces returns for its context in each
 * of its three constructors, so any text set on it is drawn in that typeface.
 */
package com.didi.global.merchant.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.didi.global.merchant.foundation.utility.utils.IconTypefaces;

public class IconTextView extends AppCompatTextView {

    /**
     * Runs after the superclass constructor, so it overrides any typeface that the XML attributes
     * or style already applied.
     */
    private void applyTypeface(Context context) {
        super.setTypeface(IconTypefaces.getTypeface(context));
    }

    public IconTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public IconTextView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context);
    }
}
