/*
 * Draws one row of an order timeline: a connecting line, a circle marker, a time and a content
 * text. They are inflated from merchant_item_order_track into this horizontal, vertically centered
 * LinearLayout. All three constructors run init, which inflates the layout and finds the four
 * child views, so the setters work right after construction. setType sets the marker color, line
 * visibility and text color for the node's place in the timeline.
 */
package com.garmetro.didi.global.merchant.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;


public class OrderTrackView extends LinearLayout {

    private View lineView;
    private ImageView circleView;
    private TextView timeView;
    private TextView contentView;

    public OrderTrackView(Context context) {
        super(context);
        init(context);
    }

    public OrderTrackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderTrackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setTime(String timeStr) {
        timeView.setText(timeStr);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * First and current nodes look the same, with an orange marker and 666666 text. Done and end
     * nodes are gray with 999999 text, and only the end node hides its line. Any other int changes
     * nothing, so the row keeps its previous look.
     */
    public void setType(@OrderTrackType int type) {
        switch (type) {
            case OrderTrackType.Type_First_Node:
                circleView.setImageResource(R.drawable.merchant_shape_order_trace_circle_orange);

                lineView.setVisibility(VISIBLE);

                ViewUtils.setTextColorRes(timeView, R.color.merchant_color_666666);
                ViewUtils.setTextColorRes(contentView, R.color.merchant_color_666666);
                break;
            case OrderTrackType.TYPE_DONE_NODE:
                circleView.setImageResource(R.drawable.merchant_shape_order_trace_circle_gray);

                lineView.setVisibility(VISIBLE);

                ViewUtils.setTextColorRes(timeView, R.color.merchant_color_999999);
                ViewUtils.setTextColorRes(contentView, R.color.merchant_color_999999);
                break;
            case OrderTrackType.TYPE_END_NODE:
                circleView.setImageResource(R.drawable.merchant_shape_order_trace_circle_gray);

                // INVISIBLE rather than GONE keeps the line's space in the row.
                lineView.setVisibility(INVISIBLE);

                ViewUtils.setTextColorRes(timeView, R.color.merchant_color_999999);
                ViewUtils.setTextColorRes(contentView, R.color.merchant_color_999999);
                break;
            case OrderTrackType.TYPE_CURRENT_NODE:
                circleView.setImageResource(R.drawable.merchant_shape_order_trace_circle_orange);

                lineView.setVisibility(VISIBLE);

                ViewUtils.setTextColorRes(timeView, R.color.merchant_color_666666);
                ViewUtils.setTextColorRes(contentView, R.color.merchant_color_666666);
                break;
            default:
                break;
        }
    }

    private void init(Context context) {
        // Sets default params for rows added in code; a parent that passes its own params to
        // addView replaces them.
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Attaches the inflated children to this view, which is why findViews must run after it.
        inflate(context, R.layout.merchant_item_order_track, this);

        findViews();
    }

    private void findViews() {
        lineView = findViewById(R.id.merchant_view_line);
        circleView = findViewById(R.id.merchant_iv_circle);
        timeView = findViewById(R.id.merchant_tv_time);
        contentView = findViewById(R.id.merchant_tv_content);
    }

    /**
     * Holds values 0 to 3 used by setType; the annotation only lets lint check callers.
     */
    @IntDef({OrderTrackType.Type_First_Node, OrderTrackType.TYPE_DONE_NODE, OrderTrackType.TYPE_END_NODE, OrderTrackType.TYPE_CURRENT_NODE})
    private @interface OrderTrackType {
        int Type_First_Node = 0;
        int TYPE_DONE_NODE = 1;
        int TYPE_END_NODE = 2;
        int TYPE_CURRENT_NODE = 3;
    }
}
