/*
 * A button that always applies one ghost-button style through a theme wrapper and can start in the
 * selected state from a boolean layout attribute; setButtonSelected simply forwards to the View
 * selected state.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import com.garmetro.didi.global.merchant.R;

public class PrinterSizeButton extends AppCompatButton {

    public PrinterSizeButton(Context context) {
        this(context, null);
    }

    public PrinterSizeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrinterSizeButton(Context context, AttributeSet attrs, int position) {
        // The context is wrapped so the style's theme values apply whatever context the caller
        // passes; the third argument goes to the superclass as its default style attribute.
        super(new ContextThemeWrapper(context, R.style.MerchantButton_MainGhost_Small_Select),
                attrs, position);
        applyAttributes(context, attrs);
    }

    public void setButtonSelected(boolean selected) {
        setSelected(selected);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            // Buttons created in code stop here and keep only the wrapped theme, without the text
            // appearance set below.
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PrinterSizeButton);
        // Index 0 is the first attribute of the PrinterSizeButton styleable; when absent, the
        // button starts unselected.
        boolean selected = ta.getBoolean(0, false);
        ta.recycle();
        setTextAppearance(context, R.style.MerchantButton_MainGhost_Small_Select);
        setButtonSelected(selected);
    }
}
