package com.didi.nova.assembly.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays its children out in rows, left to right, starting a new row when one is full.
 */
public class NovaFlowLayout extends ViewGroup {

    /** Hears a tap on a child. */
    public interface OnTagClickListener {
        void onClick(int position, View tagView, NovaFlowLayout parent);
    }

    private float rowSpacing;
    private int childSpacing;
    private OnTagClickListener clickListener;

    public NovaFlowLayout(Context context) {
        super(context);
    }

    public NovaFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRowSpacing(float spacing) {
        rowSpacing = spacing;
        requestLayout();
    }

    public void setChildSpacing(int spacing) {
        childSpacing = spacing;
        requestLayout();
    }

    public void setClickListener(OnTagClickListener listener) {
        clickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            listen(getChildAt(i));
        }
    }

    /** Replaces the children with {@code views}. */
    public void setViews(List<View> views) {
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        listen(child);
    }

    private void listen(View child) {
        if (clickListener != null) {
            child.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(indexOfChild(v), v, this);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + (int) rowSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + childSpacing;
            widest = Math.max(widest, x - childSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += rowHeight + (int) rowSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + childSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
