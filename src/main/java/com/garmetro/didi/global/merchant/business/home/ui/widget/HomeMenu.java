/*
 * Implements the home menu widget as a vertical, centered LinearLayout. It inflates a layout
 * containing a center icon and a status image. Its three public methods each show the status image
 * and set the drawable for the online, rest or closed state. ConditionalFuncUtils.selectByEnv
 * chooses between paired lambdas for the pad and regular variants, both in those methods and for
 * the icon's text colour during init.
 */
package com.garmetro.didi.global.merchant.business.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

public class HomeMenu extends LinearLayout {

    private IconTextView centerIcon;
    private ImageView statusImage;

    public HomeMenu(@NonNull Context context) {
        // Every constructor chains to the three-argument one, so init runs exactly once whether
        // the view is created from code or inflated from XML.
        this(context, null);
    }

    public HomeMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // the first function applies the pad resources, the second the regular ones
    public void showOnline() {
        // Each show method makes the status image visible, and none of them hides it, so once any
        // state has been shown the image stays visible. The null first argument is passed to
        // whichever lambda is chosen, and the lambdas ignore it.
        statusImage.setVisibility(VISIBLE);
        ConditionalFuncUtils.selectByEnv(null,
                s -> {
                    statusImage.setImageResource(R.drawable.merchant_shop_status_online_pad);
                    return null;
                },
                s -> {
                    statusImage.setImageResource(R.drawable.merchant_shop_status_online);
                    return null;
                });
    }

    public void showRest() {
        statusImage.setVisibility(VISIBLE);
        ConditionalFuncUtils.selectByEnv(null,
                s -> {
                    statusImage.setImageResource(R.drawable.merchant_shop_status_rest_pad);
                    return null;
                },
                s -> {
                    statusImage.setImageResource(R.drawable.merchant_shop_status_rest);
                    return null;
                });
    }

    public void showClose() {
        statusImage.setVisibility(VISIBLE);
        ConditionalFuncUtils.selectByEnv(null,
                s -> {
                    statusImage.setImageResource(R.drawable.merchant_shop_status_close_pad);
                    return null;
                },
                s -> {
                    statusImage.setImageResource(R.drawable.merchant_shop_status_close);
                    return null;
                }
        );
    }


    private void init() {
        // Gravity and orientation are set before inflating, so the inflated children are laid out
        // vertically and centered. The two lookups below depend on that inflation having already
        // attached the layout to this view.
        this.setGravity(Gravity.CENTER);
        this.setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.merchant_widget_home_menu, this);
        centerIcon = findViewById(R.id.merchant_custom_menu_center);
        statusImage = findViewById(R.id.merchant_iv_menu_status);
        // The center icon's text is white in the first variant and a dark grey in the second, set
        // once here and never changed by the show methods.
        ConditionalFuncUtils.selectByEnv(null,
                s -> {
                    ViewUtils.setTextColorRes(centerIcon, R.color.white);
                    return null;
                },
                s -> {
                    ViewUtils.setTextColorRes(centerIcon, R.color.merchant_color_4A4B5C);
                    return null;
                }
        );

    }
}
