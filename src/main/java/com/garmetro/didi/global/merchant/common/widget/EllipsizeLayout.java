/*
 * A horizontal LinearLayout that adjusts one ellipsizing TextView child before the normal measure.
 * It measures each visible child at its natural width and adds up widths plus margins. If that sum
 * is larger than the exact width it was given, it lowers the TextView's max width by the overflow
 * so all children fit. It skips the capping when the layout is vertical, the width is not exact, a
 * child has a weight, or more than one TextView ellipsizes.
 */
package com.garmetro.didi.global.merchant.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 当包含TextView有最大宽度限制时，超出宽度时自动调整最大宽度受限的TextView的宽度
 */

public class EllipsizeLayout extends LinearLayout {

    public EllipsizeLayout(Context context){
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    @SuppressLint("NestedIfDepth")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() == HORIZONTAL && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int count = getChildCount();
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int allWidth = 0;
            boolean needMeasure = false;
            TextView ellipsizeTv = null;
            // Children get the parent's width as size but UNSPECIFIED mode, so each reports its
            // full natural width rather than a squeezed one.
            int childWidthHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < count && !needMeasure; i++) {
                View child = getChildAt(i);
                if (child != null && child.getVisibility() != GONE) {
                    if (child instanceof TextView) {//假定只有一个可以最大宽度限制的子view是TextView
                        TextView tv = (TextView) child;
                        if (tv.getEllipsize() != null){
                            if (ellipsizeTv == null) {
                                ellipsizeTv = tv;
                                // Clears any cap from an earlier pass before measuring; otherwise
                                // the TextView would report its capped width and the overflow
                                // would be computed from that.
                                tv.setMaxWidth(Integer.MAX_VALUE);
                            } else {
                                // A second ellipsizing TextView makes it unclear which one to
                                // shrink, so the loop ends and no cap is applied.
                                needMeasure = true;
                            }
                        }
                    }

                    measureChildWithMargins(child, childWidthHeightMeasureSpec, 0, heightMeasureSpec, 0);

                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    if (lp != null) {
                        // A weighted child takes leftover space, so its natural width does not
                        // predict the final layout; any weight cancels the capping.
                        needMeasure |= lp.weight > 0;
                        allWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    } else {
                        needMeasure = true;
                    }
                }
            }

            // Capping is also skipped when nothing was measured (allWidth 0) or no ellipsizing
            // TextView exists; if the sum already fits, the TextView keeps the unlimited max width
            // set above.
            if (!(needMeasure || ellipsizeTv == null || allWidth == 0)) {
                if (allWidth > width) {
                    // Example: an inner width of 300, a summed natural width of 380 and a TextView
                    // natural width of 200 give a cap of 200 − 80 = 120. An overflow larger than
                    // the TextView itself clamps the cap to 0.
                    int currentWidth = ellipsizeTv.getMeasuredWidth() - (allWidth - width);
                    ellipsizeTv.setMaxWidth(currentWidth < 0 ? 0 : currentWidth);
                }
            }
        }

        // This always runs, so the real measure uses whatever max width was just set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
