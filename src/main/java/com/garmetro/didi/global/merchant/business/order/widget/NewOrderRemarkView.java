/*
 * Wraps an inflated layout whose only exposed part is a text view for a remark, filled through
 * setText.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmetro.didi.global.merchant.R;

public class NewOrderRemarkView extends ConstraintLayout {
    public NewOrderRemarkView(Context context) {
        this(context, null);
    }

    public NewOrderRemarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderRemarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setText(String text) {
        contentView.setText(text);
    }

    private TextView contentView;

    private void initView() {
        inflate(getContext(), R.layout.merchant_widget_new_order_remark, this);
        // Looked up once after inflation; setText relies on the layout having this id.
        contentView = findViewById(R.id.merchant_tv_remak_content);
    }
}
