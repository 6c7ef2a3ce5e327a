/*
 * Shows the new-order tip used for the pad layout, with show and dismiss only switching visibility
 * and no animation. A tap on the skip text reports type 1 and a tap anywhere else on the view
 * reports type 0, both through onTouch. Subclasses supply onTouch and onCancel.
 */
package com.garmetro.didi.global.merchant.common.widget.ntf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.R;

public abstract class NewOrderPadTipView extends FrameLayout implements NtfView {

    public NewOrderPadTipView(@NonNull Context context) {
        this(context, null);
    }

    public NewOrderPadTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderPadTipView(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void dismiss() {
        setVisibility(GONE);
    }

    private void init(Context context) {
        inflate(context, R.layout.merchant_layout_new_order_notification_tip_pad, this);
        // The skip text consumes its own click, so tapping it reports only type 1 and never also
        // type 0.
        findViewById(R.id.merchant_tv_new_order_skip).setOnClickListener(v -> onTouch(this, 1));
        setOnClickListener(v -> onTouch(this, 0));
    }
}
