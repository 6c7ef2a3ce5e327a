/*
 * Shows a horizontal header row with a name and an arrow image whose selected state mirrors an
 * expanded flag. It reads the same styleable attributes as OrderExpandView. A row tap flips the
 * flag and notifies the listener, while setExpand changes the state without any callback. setArrow
 * is the single place that writes the flag and the arrow together.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmetro.didi.global.merchant.R;

/**
 *
 * function：包含一个左边的名称和右边的展开收起箭头
 *
 */
public class OrderExpandView2 extends LinearLayout {

    private TextView nameView;
    private ImageView arrowView;

    // 是否展开
    private boolean expanded;
    private CallBack callBack;

    public OrderExpandView2(Context context) {
        this(context, null);
    }

    public OrderExpandView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderExpandView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Orientation is set before inflation so the inflated name and arrow lie side by side.
        setOrientation(HORIZONTAL);
        initAttrs(context, attrs);
    }

    public void setExpandName(String name) {
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }
    }

    public void setExpandArrowVisible(boolean isVisible) {
        if (isVisible) {
            arrowView.setVisibility(View.VISIBLE);
            // Syncs the arrow with the current flag, which is false until changed.
            setArrow(isExpanded());
            setOnClickListener(this::onToggleClick);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

    private void onToggleClick(View v) {
        toggleArrow();
        if (callBack != null) {
            callBack.onClick(isExpanded());
        }
    }

    public void setClickBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 外部设置是否展开，不产生callback
     */
    public void setExpand(boolean isExpand) {
        // Returns early when the state already matches; no callback is fired in either case.
        if (isExpanded() == isExpand) return;
        setArrow(isExpand);
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Reuses the OrderExpandView attribute set: index 0 is the name and index 1 is arrow
        // visibility, defaulting to true.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OrderExpandView);
        String nameValue = ta.getString(0);
        boolean arrowVisible = ta.getBoolean(1, true);
        ta.recycle();

        LayoutInflater.from(getContext()).inflate(R.layout.merchant_widget_order_expand_2, this);
        nameView = findViewById(R.id.merchant_tv_items_name);
        setExpandName(nameValue);
        arrowView = findViewById(R.id.merchant_iv_arrow);
        setExpandArrowVisible(arrowVisible);
    }

    private void toggleArrow() {
        setArrow(!isExpanded());
    }

    private void setArrow(boolean isExpand) {
        this.expanded = isExpand;
        // The arrow's look is driven by its selected state rather than by rotation.
        arrowView.setSelected(expanded);
    }

    public interface CallBack {
        void onClick(boolean isExpand);
    }

}
