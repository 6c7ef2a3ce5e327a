/*
 * Shows a header row with a name and a rotating arrow that tracks an expanded flag and reports
 * changes to an optional listener. XML attributes supply the starting name and whether the arrow
 * shows. When the arrow shows, tapping the row flips the flag, turns the arrow and calls back. The
 * state starts collapsed.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

/**
 *
 * function：包含一个左边的名称和右边的展开收起箭头
 *
 */
public class OrderExpandView extends ConstraintLayout {

    private TextView nameView;
    private IconTextView arrowView;

    // 是否展开
    private boolean expanded;
    private CallBack callBack;

    public OrderExpandView(Context context) {
        this(context, null);
    }

    public OrderExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public void setExpandName(String name) {
        // Null or empty names leave the existing text.
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }
    }

    /**
     * Showing the arrow also makes the whole row clickable as the toggle.
     */
    public void setExpandArrowVisible(boolean isVisible) {
        if (isVisible) {
            arrowView.setVisibility(View.VISIBLE);
            updateArrow();
            setOnClickListener(this::onToggleClick);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

    private void onToggleClick(View v) {
        expanded = !expanded;
        updateArrow();
        if (callBack != null) {
            callBack.onClick(expanded);
        }
    }

    public void setClickBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 外部设置是否展开，会产生callback
     */
    public void setExpand(boolean isExpand) {
        // Fires the callback even when the value does not change, unlike OrderExpandView2.
        this.expanded = isExpand;
        updateArrow();
        if (callBack != null) {
            callBack.onClick(expanded);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Reads the name at index 0 and arrow visibility at index 1, defaulting to shown, and
        // recycles the array before inflating. Each view is found before the setter that uses it,
        // since both setters dereference their field.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OrderExpandView);
        String nameValue = ta.getString(0);
        boolean arrowVisible = ta.getBoolean(1, true);
        ta.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.merchant_layout_expand_view, this);
        nameView = findViewById(R.id.merchant_tv_items_name);
        setExpandName(nameValue);
        arrowView = findViewById(R.id.merchant_custom_itv_name_arrow);
        setExpandArrowVisible(arrowVisible);
    }

    /**
     * 根据expanded更新箭头
     */
    private void updateArrow() {
        // 0 degrees when expanded and 180 when collapsed, so the collapsed arrow is the layout's
        // icon turned upside down.
        if (expanded) {
            arrowView.setRotation(0);
        } else {
            arrowView.setRotation(180);
        }
    }

    public interface CallBack {
        void onClick(boolean isExpand);
    }

}
