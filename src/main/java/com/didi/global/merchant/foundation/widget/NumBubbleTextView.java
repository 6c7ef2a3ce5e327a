/*
 * Bold, white, single-line, centered text view with 4dp horizontal padding and no font padding,
 * used to show a count; setNum writes the count or a three-dot placeholder.
 */
package com.didi.global.merchant.foundation.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.global.merchant.R;

public class NumBubbleTextView extends AppCompatTextView {

    public NumBubbleTextView(Context context) {
        this(context, null);
    }

    public NumBubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumBubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        setTextColor(getResources().getColor(R.color.merchant_color_white));
        setIncludeFontPadding(false);
        setTypeface(Typeface.DEFAULT_BOLD);
        int hV = DisplayUtils.dpToPx(context, 4.0F);
        int vV = 0;
        setPadding(hV, vV, hV, vV);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNum(int num) {
        // Counts above 99 become the three-dot string, so at most two digits appear: 99 shows as
        // 99 and 100 as the dots. Zero and negative numbers are written in full.
        if (num > 99) {
            setText("···");
        } else {
            setText(String.valueOf(num));
        }
    }

}
