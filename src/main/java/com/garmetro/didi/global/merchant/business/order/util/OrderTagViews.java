/*
 * Builds order tag labels as TextViews. createTagViews makes one view per OrderTagModel2, in list
 * order, styles it through applyTagStyle and sets its text from name. Styling maps the style code
 * to a text color and background drawable. It then applies fixed padding, a font size picked
 * through selectByEnv, and gravity that is start-aligned and vertically centred.
 */
package com.garmetro.didi.global.merchant.business.order.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.model.OrderTagModel2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers; no state is kept between calls.
 */
public final class OrderTagViews {

    /**
     * 通过tags列表创建tag view
     *
     * @param context context
     * @param tags    tags
     * @return tags views
     */
    public static List<View> createTagViews(Context context, List<OrderTagModel2> tags) {
        List<View> tagViews = new ArrayList<>();
        // An empty list yields an empty result; a null list throws NullPointerException at the
        // loop.
        for (OrderTagModel2 tag : tags) {
            TextView tagView = new TextView(context);
            // Style is applied before the text; applyTagStyle reads its dimensions from the view's
            // own context, which is the context passed here.
            applyTagStyle(tagView, tag.style);
            tagView.setText(tag.name);
            tagViews.add(tagView);
        }
        return tagViews;
    }

    /**
     * 根据style渲染样式
     *
     * @param view  view, not null
     * @param style style
     */
    public static void applyTagStyle(TextView view, int style) {
        // Codes 1, 2, 3, 12 and 13 each have their own color and background; every other value,
        // including 0 or negatives, falls to the green default.
        switch (style) {
            case 1:
                ViewUtils.setTextColorRes(view, R.color.merchant_color_666666);
                ViewUtils.setBackgroundRes(view, R.drawable.merchant_bg_order_tag_normal);
                break;
            case 2:
                ViewUtils.setTextColorRes(view, R.color.merchant_color_F93F3F);
                ViewUtils.setBackgroundRes(view, R.drawable.merchant_bg_order_tag_strong);
                break;
            case 3:
                ViewUtils.setTextColorRes(view, R.color.merchant_color_FF7A45);
                ViewUtils.setBackgroundRes(view, R.drawable.merchant_bg_order_tag_orange);
                break;
            case 13:
                ViewUtils.setTextColorRes(view, R.color.merchant_color_brand);
                ViewUtils.setBackgroundRes(view, R.drawable.merchant_bg_stroke_brand);
                break;
            case 12:
                ViewUtils.setTextColorRes(view, R.color.merchant_color_warning);
                ViewUtils.setBackgroundRes(view, R.drawable.merchant_bg_order_tag_error);
                break;
            default:
                ViewUtils.setTextColorRes(view, R.color.merchant_color_31B77E);
                ViewUtils.setBackgroundRes(view, R.drawable.merchant_shape_common_label_ghost_green);
        }

        // Dimensions are cast to int, so a fractional pixel size is truncated before setPadding;
        // the same horizontal value is used on both sides, and the same vertical value on top and
        // bottom.
        int paddingHorizontal = (int) ViewUtils.getDimension(view.getContext(), R.dimen.merchant_8px);
        int paddingVertical = (int) ViewUtils.getDimension(view.getContext(), R.dimen.merchant_4px);
        view.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        // Only one size is applied, the 14px or the 26px dimension, chosen through selectByEnv.
        ConditionalFuncUtils.selectByEnv(null, obj -> applySmallFont(view, obj), obj -> applyLargeFont(view, obj));

        // 左对齐
        view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    /**
     * Matches the selectByEnv callback shape: the Object is unused and null is returned.
     */
    private static Object applySmallFont(TextView view, Object obj) {
        ViewUtils.setTextSizeRes(view, R.dimen.merchant_font_14px);
        return null;
    }

    private static Object applyLargeFont(TextView view, Object obj) {
        ViewUtils.setTextSizeRes(view, R.dimen.merchant_font_26px);
        return null;
    }
}
