/*
 * Implements the skeleton ITitleBar on a view that holds three LinearLayout slots, left, center
 * and right, found by id in the constructor. setLeft and setRight rebuild their slot from TextAttr
 * and IconAttr items using the public createTextView and createIconView factories. setTitle
 * rebuilds the center with bold text, an optional icon and a throttled click handler. Each slot
 * setter clears its slot first, so every call replaces the slot's items rather than adding to
 * them.
 */
package com.garmetro.didi.global.merchant.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.title.ITitleBar;
import com.didi.app.nova.skeleton.title.IconAttr;
import com.didi.app.nova.skeleton.title.TextAttr;
import com.didi.app.nova.skeleton.title.TitleAttr;
import com.didi.app.nova.skeleton.title.TitleBarAttr;
import com.didi.app.nova.skeleton.title.TitleItemAttr;
import com.didi.app.nova.support.util.ViewUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.garmetro.didi.global.merchant.R;

import java.util.concurrent.TimeUnit;

public class MerchantTitleBar implements ITitleBar {

    private ViewGroup rootView;
    private LinearLayout leftLayout;
    private LinearLayout centerLayout;
    private LinearLayout rightLayout;

    /**
     * rootView must contain the three slot ids; a missing id leaves that field null, and the first
     * setter on that slot then throws.
     */
    public MerchantTitleBar(ViewGroup rootView) {
        this.rootView = rootView;
        this.leftLayout = rootView.findViewById(R.id.merchant_ll_title_left_layout);
        this.rightLayout = rootView.findViewById(R.id.merchant_ll_title_right_layout);
        this.centerLayout = rootView.findViewById(R.id.merchant_ll_title_center_layout);
    }

    /**
     * No-op: TitleBarAttr styling is ignored by this bar.
     */
    @Override
    public void setStyle(TitleBarAttr attr) {

    }

    @Override
    public void setHidden(boolean hidden) {
        // Toggles only the root view and keeps the slot contents, so showing the bar again
        // restores the same items.
        if(hidden) {
            ViewUtils.setGone(rootView);
        } else {
            ViewUtils.setVisible(rootView);
        }
    }

    @Override
    public void setLeft(@Nullable TitleItemAttr... attrs) {
        leftLayout.removeAllViews();

        // A null array leaves the slot empty; items that are neither TextAttr nor IconAttr are
        // skipped without error.
        if(attrs == null) {
            return;
        }

        for (TitleItemAttr attr : attrs) {
            if (attr instanceof TextAttr) {
                leftLayout.addView(createTextView(leftLayout.getContext(), ((TextAttr) attr)));
            } else if (attr instanceof IconAttr) {
                leftLayout.addView(createIconView(leftLayout.getContext(), ((IconAttr) attr)));
            }
        }
    }

    @Override
    public void setRight(@Nullable TitleItemAttr... attrs) {
        rightLayout.removeAllViews();

        // Same rules as setLeft, applied to the right slot.
        if(attrs == null) {
            return;
        }

        for (TitleItemAttr attr : attrs) {
            if (attr instanceof TextAttr) {
                rightLayout.addView(createTextView(rightLayout.getContext(), ((TextAttr) attr)));
            } else if (attr instanceof IconAttr) {
                rightLayout.addView(createIconView(rightLayout.getContext(), ((IconAttr) attr)));
            }
        }
    }

    @Override
    public void setTitle(@Nullable TitleAttr attr) {
        centerLayout.removeAllViews();

        // A null title also removes the center slot's click listener.
        if (attr == null) {
            centerLayout.setOnClickListener(null);
            return;
        }

        // The title style is fixed here (32px dimen, dark color, bold); TitleAttr supplies only
        // the text, icon and listener.
        final TextView textView = new TextView(centerLayout.getContext(), null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewUtils.setTextSizeRes(textView, R.dimen.merchant_font_32px);
        ViewUtils.setTextColorRes(textView, R.color.merchant_color_text_dark);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        textView.setText(attr.getText());
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        centerLayout.addView(textView);

        ImageView imageView = null;
        // A drawable takes precedence over a resource id, and an id of 0 or less means no icon.
        if (attr.getIconDrawable() != null) {
            imageView = new ImageView(centerLayout.getContext());
            imageView.setImageDrawable(attr.getIconDrawable());
        } else if (attr.getIconRes() > 0) {
            imageView = new ImageView(centerLayout.getContext());
            imageView.setImageResource(attr.getIconRes());
        }

        if (imageView != null) {
            centerLayout.addView(imageView);
        }

        // 标题点击防抖
        RxView.clicks(centerLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(view -> onTitleClick(attr, view));
    }

    /**
     * Handles the center clicks set up in setTitle. throttleFirst passes the first click and drops
     * any others within 500 ms, so a double tap calls the listener once. The listener receives
     * centerLayout, not the object emitted by RxView.
     */
    private void onTitleClick(@Nullable TitleAttr attr, Object view) throws Exception {
        if (attr.getClickListener() != null) {
            attr.getClickListener().onClick(centerLayout);
        }
    }

    /**
     * Adds 20px and 10px dimen padding around the text. A text color or size of 0 keeps the
     * TextView default, and a non-zero size goes through setTextSize(float), which is in sp. The
     * attr's click listener is set even when it is null.
     */
    public static TextView createTextView(Context context, TextAttr attr) {
        final TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int horizontal = (int) ViewUtils.getDimension(context, R.dimen.merchant_20px);
        int vertical = (int) ViewUtils.getDimension(context, R.dimen.merchant_10px);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        textView.setLayoutParams(layoutParams);
        textView.setText(attr.getText());
        if (attr.getTextColor() != 0) {
            textView.setTextColor(attr.getTextColor());
        }

        if (attr.getTextSize() != 0) {
            textView.setTextSize(attr.getTextSize());
        }

        if (attr.getTypeface() != null) {
            textView.setTypeface(attr.getTypeface());
        }

        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(attr.getClickListener());
        return textView;
    }

    /**
     * Puts each icon in a fixed 72px by 52px box with the same padding as text items, scaled down
     * if needed but never up by CENTER_INSIDE. A drawable takes precedence over the resource id.
     */
    public static ImageView createIconView(Context context, IconAttr attr) {
        final ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ViewUtils.getDimension(context, R.dimen.merchant_72px), (int) ViewUtils.getDimension(context, R.dimen.merchant_52px));
        int horizontal = (int) ViewUtils.getDimension(context, R.dimen.merchant_20px);
        int vertical = (int) ViewUtils.getDimension(context, R.dimen.merchant_10px);
        imageView.setPadding(horizontal, vertical, horizontal, vertical);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (attr.getIconDrawable() != null) {
            imageView.setImageDrawable(attr.getIconDrawable());
        } else {
            imageView.setImageResource(attr.getIconRes());
        }

        imageView.setOnClickListener(attr.getClickListener());
        return imageView;
    }
}
