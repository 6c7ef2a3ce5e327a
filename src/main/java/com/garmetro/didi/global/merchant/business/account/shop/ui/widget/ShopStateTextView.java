/*
 * Shows a shop's business state as a text label with a colored dot on its left and a matching
 * background shape. Each show method replaces all three together (dot drawable, text resource and
 * background), so a call fully overrides whatever an earlier call set. The view keeps no state
 * beyond the last dot drawable.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;

/**
 * 自定义营业状态控件
 *
 */
public class ShopStateTextView extends AppCompatTextView {

    /**
     * Kept from construction because the show methods load their drawables through it.
     */
    private Context context;
    private Drawable drawable;

    public ShopStateTextView(Context context) {
        this(context, null);
    }

    public ShopStateTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopStateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void showOpening() {
        drawable = ViewUtils.getDrawable(context, R.drawable.merchant_bg_shop_circle_green);
        setText(R.string.merchant_home_navigation_opening);
        // Intrinsic bounds size the dot from the drawable itself, so no setBounds call is needed
        // before placing it at the start.
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        ViewUtils.setBackgroundRes(this, R.drawable.merchant_bg_shop_open);
    }

    public void showClosing() {
        drawable = ViewUtils.getDrawable(context, R.drawable.merchant_bg_shop_circle_red);
        setText(R.string.merchant_home_navigation_closing);
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        ViewUtils.setBackgroundRes(this, R.drawable.merchant_bg_shop_close);
    }

    public void showSuspended() {
        drawable = ViewUtils.getDrawable(context, R.drawable.merchant_bg_shop_circle_grey);
        setText(R.string.merchant_shop_status_suspended);
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        ViewUtils.setBackgroundRes(this, R.drawable.merchant_bg_shop_suspend);
    }
}
