/*
 * Shows a one-off text popup with a pointer image just above a target view. showPopup inflates the
 * layout and measures it unconstrained to get its natural size. It sizes a focusable PopupWindow
 * to that size, then computes screen coordinates so the popup's bottom meets the target's top. The
 * type value picks alignment: 1 aligns left edges, 2 aligns right edges, and anything else
 * centres; the first two also set a margin on the pointer image from the target's width.
 */
package com.garmetro.didi.global.merchant.business.order.util;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * pop util
 */
public final class PopUtils {

    /**
     * Source-retention marker for the position argument; it declares no constants or allowed
     * range, so any int compiles.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * 顶部居中
     *
     * @param target  target
     * @param content content
     */
    public static void showPopup(View target, String content) {
        // Type 0 takes the centred branch.
        showPopup(target, content, 0);
    }

    /**
     * 显示popup
     *
     * @param target  target
     * @param content content
     * @param type    position type
     */
    public static void showPopup(View target, String content, @Type int type) {
        LayoutInflater inflater = LayoutInflater.from(target.getContext());
        View layout = inflater.inflate(R.layout.merchant_layout_popup_window, null);
        LinearLayout llPopup = layout.findViewById(R.id.merchant_ll_popup);
        TextView tvContent = layout.findViewById(R.id.merchant_tv_content);
        tvContent.setText(content);
        ImageView iv = layout.findViewById(R.id.merchant_iv_down);

        // UNSPECIFIED in both directions lets the content take its natural size; the measured
        // width and height size the window and drive the offsets below.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        PopupWindow popupWindow= new PopupWindow(layout,
                layout.getMeasuredWidth(),
                layout.getMeasuredHeight(),
                true);
        // A background drawable together with outside touch lets touches outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        int[] anchorOffset = new int[2];
        int[] targetViewPoint = new int[2];
        // The target position is in screen coordinates, and the offsets built from it go straight
        // to showAtLocation.
        target.getLocationOnScreen(targetViewPoint);
        int targetViewWidth = target.getWidth();
        int popUpWidth = layout.getMeasuredWidth();
        int popUpHeight = layout.getMeasuredHeight();
        // 1: 左对齐
        if(type == 1){
            llPopup.setGravity(Gravity.START);
            anchorOffset[0]= targetViewPoint[0];
            anchorOffset[1]= targetViewPoint[1] - popUpHeight;

            LinearLayout.LayoutParams ivLayoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            // Example: a target 200 wide with 10 padding on each side gives a leftMargin of 90,
            // moving the pointer 90 in from the popup's left edge.
            ivLayoutParams.leftMargin =
                    (targetViewWidth - target.getPaddingStart() - target.getPaddingEnd()) / 2;
            iv.setLayoutParams(ivLayoutParams);
        // 2: 右对齐
        }else if(type == 2){
            // Half the target's content width from the right, less the merchant_13px dimension;
            // for example, width 200, padding 10+10 and dimension 13 give (180-13)/2 = 83.5,
            // truncated to 83.
            int margin = (int) (((float) targetViewWidth - target.getPaddingStart() - target.getPaddingEnd() - ViewUtils.getDimension(target.getContext(), R.dimen.merchant_13px)) / 2.0f);
            llPopup.setGravity(Gravity.END);
            // Example: a target at x 500 with width 200 and a popup 300 wide gives x 400, so both
            // right edges sit at 700.
            anchorOffset[0]= targetViewPoint[0] - popUpWidth + targetViewWidth;
            anchorOffset[1]= targetViewPoint[1] - popUpHeight;
            LinearLayout.LayoutParams ivLayoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            ivLayoutParams.rightMargin = margin;
            iv.setLayoutParams(ivLayoutParams);
        }else {
            llPopup.setGravity(Gravity.CENTER);
            // Example: a target at x 500 with width 200 and a popup 300 wide gives 500 - (150 -
            // 100) = 450, centring the popup over the target; integer division drops odd halves.
            anchorOffset[0]= targetViewPoint[0] - (popUpWidth / 2 - targetViewWidth / 2);
            anchorOffset[1]= targetViewPoint[1] - popUpHeight;
        }

        // With NO_GRAVITY, x and y are taken as offsets from the window's top-left corner.
        popupWindow.showAtLocation(target, Gravity.NO_GRAVITY, anchorOffset[0], anchorOffset[1]);

    }

}
