/*
 * Text view that always applies the bundled aspira_medium font, because the one-argument
 * constructor delegates to the two-argument one with null attributes.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.garmetro.didi.global.merchant.R;

/**
 * The number an order is called by in the shop (e.g. #3), in the medium face.
 */
public class OrderNumberView extends AppCompatTextView {

    public OrderNumberView(Context context) {
        this(context, null);
    }

    public OrderNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The NORMAL style adds no synthetic bold or italic on top of the loaded font.
        setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.aspira_medium), Typeface.NORMAL));
    }
}
