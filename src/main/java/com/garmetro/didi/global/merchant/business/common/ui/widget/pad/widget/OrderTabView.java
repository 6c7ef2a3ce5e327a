/*
 * A vertically stacked, centered tab with an icon, a label and a number bubble, inflated from its
 * own layout over a selector background. XML attributes set the starting icon text, label and
 * bubble background, which the setters can change later. setNumber shows the bubble, and
 * clearNumber blanks and hides it.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.pad.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.didi.global.merchant.foundation.widget.NumBubbleTextView;
import com.garmetro.didi.global.merchant.R;

/**
 * 订单选项卡
 */
public class OrderTabView extends LinearLayout {

    private IconTextView iconView;
    private TextView textView;
    private NumBubbleTextView numberView;

    public OrderTabView(Context context) {
        super(context);
        initView(context, null);
    }

    public OrderTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public OrderTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Always makes the bubble visible, whatever num is; only clearNumber hides it again.
     */
    public void setNumber(int num) {
        numberView.setNum(num);
        numberView.setVisibility(VISIBLE);
    }

    public void clearNumber() {
        numberView.setText("");
        numberView.setVisibility(GONE);
    }

    /**
     * The icon is given as a string resource and shown as text by the IconTextView.
     */
    public void setIcon(@StringRes int resId) {
        iconView.setText(resId);
    }

    public void setNumberStyle(@DrawableRes int resId) {
        ViewUtils.setBackgroundRes(numberView, resId);
    }

    public void setText(@StringRes int resId) {
        textView.setText(resId);
    }

    /**
     * The layout must be inflated and findViews run before applyAttributes, because that step
     * writes into the child views.
     */
    private void initView(Context context, AttributeSet attrs) {
        setBackgroundResource(R.drawable.merchant_selector_home_order_tab_bg_pad);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.merchant_view_home_order_tab_pad, this);
        findViews();
        applyAttributes(context, attrs);
    }

    private void findViews() {
        iconView = findViewById(R.id.merchant_custom_home_order_tab_icon);
        textView = findViewById(R.id.merchant_tv_home_order_tab_text);
        numberView = findViewById(R.id.merchant_custom_home_order_tab_number);
    }

    /**
     * Reads index 0 as the icon text, 2 as the label and 1 as the bubble background. Recycling
     * right away is fine because the values have already been taken out. Each value is applied
     * only when present, so the layout's own defaults stay otherwise.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderTabView);
            String icon = a.getString(0);
            String text = a.getString(2);
            Drawable background = a.getDrawable(1);
            a.recycle();
            if (icon != null) {
                iconView.setText(icon);
            }
            if (text != null) {
                textView.setText(text);
            }
            if (background != null) {
                numberView.setBackground(background);
            }
        }
    }

}
