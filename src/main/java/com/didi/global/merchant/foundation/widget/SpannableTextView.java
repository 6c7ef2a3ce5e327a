/*
 * A text view that reads a span text color from its styled attributes when it is built. Each
 * constructor hands its context and attributes to init, which also creates an empty
 * SpannableStringBuilder.
 */
package com.didi.global.merchant.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.didi.global.merchant.R;

public class SpannableTextView extends androidx.appcompat.widget.AppCompatTextView {

    private Context mContext;

    private SpannableStringBuilder spannableBuilder;

    private int spanTextColor;


    public SpannableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SpannableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        spannableBuilder = new SpannableStringBuilder();
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpannableTextView);
        // If the spannableTextColor attribute is missing, the color falls back to the
        // merchant_color_span_text resource.
        spanTextColor = typedArray.getColor(R.styleable.SpannableTextView_spannableTextColor, context.getResources().getColor(R.color.merchant_color_span_text));

        // The TypedArray is recycled only after the color is read, since reading from it after
        // recycle is not allowed.
        typedArray.recycle();
    }

}
