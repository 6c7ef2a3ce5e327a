/*
 * Draws one timeline row: a circle icon, a connecting line, a time and a text. setType picks the
 * look: types 0 and 3 use the strong circle and darker text, 1 and 2 the normal circle and faded
 * text, and only 2 hides the line.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.R;

public class NewOrderTrackView extends LinearLayout {
    private @interface OrderTrackType {
    }


    /**
     * Each constructor calls initLayout itself instead of chaining, so all three set up the same
     * layout.
     */
    public NewOrderTrackView(Context context) {
        super(context);
        initLayout(context);
    }

    public NewOrderTrackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public NewOrderTrackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public void setTime(String time) {
        timeView.setText(time);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setType(@OrderTrackType int type) {
        // 0：首项，1：中间项，2：末项，3：仅一项
        switch (type) {
            case 0:
            case 3:
                circleIcon.setImageResource(R.drawable.merchant_shape_order_trace_circle_strong);
                line.setVisibility(VISIBLE);
                com.didi.app.nova.support.util.ViewUtils.setTextColorRes(timeView, R.color.merchant_color_grey_dark_alpha85);
                com.didi.app.nova.support.util.ViewUtils.setTextColorRes(contentView, R.color.merchant_color_grey_dark_alpha85);
                break;
            case 1:
                circleIcon.setImageResource(R.drawable.merchant_shape_order_trace_circle_normal);
                line.setVisibility(VISIBLE);
                com.didi.app.nova.support.util.ViewUtils.setTextColorRes(timeView, R.color.merchant_color_grey_dark_alpha35);
                com.didi.app.nova.support.util.ViewUtils.setTextColorRes(contentView, R.color.merchant_color_grey_dark_alpha35);
                break;
            case 2:
                circleIcon.setImageResource(R.drawable.merchant_shape_order_trace_circle_normal);
                // INVISIBLE keeps the line's space, so the last row stays aligned with the rows
                // above it.
                line.setVisibility(INVISIBLE);
                com.didi.app.nova.support.util.ViewUtils.setTextColorRes(timeView, R.color.merchant_color_grey_dark_alpha35);
                com.didi.app.nova.support.util.ViewUtils.setTextColorRes(contentView, R.color.merchant_color_grey_dark_alpha35);
                break;
            // Unknown types leave the icon, line and colors as they were.
            default:
                break;
        }
    }

    private View line;
    private ImageView circleIcon;
    private TextView timeView;
    private TextView contentView;

    private void initLayout(Context context) {
        // The row gives itself full width and wrap-content height; addView without params in the
        // group view keeps these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflation must come before initViews, which looks up the children this adds.
        inflate(context, R.layout.merchant_widget_new_order_track, this);
        initViews();
    }

    private void initViews() {
        line = findViewById(R.id.merchant_view_line);
        circleIcon = findViewById(R.id.merchant_iv_circle);
        timeView = findViewById(R.id.merchant_tv_time);
        contentView = findViewById(R.id.merchant_tv_content);
    }
}
