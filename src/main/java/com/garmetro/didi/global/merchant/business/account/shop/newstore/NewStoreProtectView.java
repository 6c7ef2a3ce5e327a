/*
 * Shows the tappable new-store protection entry and opens a routed page with its model when
 * tapped. The constructors chain to one that inflates the layout, looks up the child views, sets
 * the title text and applies the non-highlighted style. setFillData stores the model and picks the
 * route from the model's flag. A click passes that model under new_store_key, the key
 * NewStoreInfoDispatcher reads back. setHighlight restyles the background, tag image and text
 * colours, and setAlphaValue fades the children.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;

public class NewStoreProtectView extends FrameLayout {

    private Context context;
    private LinearLayout layout;
    private AppCompatImageView tagImage;
    private IconTextView arrowView;
    private TextView titleText;
    private NewStoreModel model;
    /**
     * This is the default route until setFillData picks one; a tap before then sends a null model.
     */
    private String targetPage = "shopNewStoreCheckList";

    public NewStoreProtectView(@NonNull Context context) {
        this(context, null);
    }

    public NewStoreProtectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NewStoreProtectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    public void setAlphaValue(int alpha) {
        // View alpha is a float from 0 to 1, so the 0 to 255 input is scaled; 128 becomes about
        // 0.5.
        layout.setAlpha(alpha / 255f);
        titleText.setAlpha(alpha / 255f);
        arrowView.setAlpha(alpha / 255f);
        // ImageView's int overload takes the 0 to 255 value directly, so the raw alpha is passed.
        tagImage.setAlpha(alpha);
    }

    public void setFillData(NewStoreModel model) {
        // The model and its newShop must be non-null here. An active flag routes to the registered
        // /shopNewStore dialog; otherwise the route goes to the check list page.
        if (model.newShop.isFlagActive()) {
            targetPage = "/shopNewStore";
        } else {
            targetPage = "shopNewStoreCheckList";
        }
        this.model = model;
    }

    private void initView() {
        // Inflation attaches the layout to this view, so the findViewById calls below can resolve
        // the children only after it.
        LayoutInflater.from(context).inflate(R.layout.merchant_layout_shop_new_store, this, true);
        layout = findViewById(R.id.merchant_cl_filter);
        tagImage = findViewById(R.id.merchant_iv_new_store_tag);
        titleText = findViewById(R.id.merchant_tv_new_store_protect);
        arrowView = findViewById(R.id.merchant_custom_new_store_right_arrow);

        //初始化数据
        titleText.setText(context.getString(R.string.merchant_shop_new_store));

        // Every entry starts unhighlighted until a caller asks otherwise.
        setHighlight(false);

        setOnClickListener(this::openPage);
    }

    private void openPage(View view) {
        // The model is sent as a parcel under new_store_key, and NewStorePresenter receives it via
        // getStoreParcel.
        Router.build().path(targetPage).putParcelable("new_store_key", model).open();
    }

    public void setHighlight(boolean highlight) {
        // Of the two lambdas given to selectByEnv, the first shows the tag image. On a true
        // argument it uses the highlight stroke, highlight tag and brand colours, and otherwise
        // grey tones. The second hides the tag and switches between brand and white text.
        ConditionalFuncUtils.selectByEnv(highlight,
                tagDisplay -> {
                    ViewUtils.setVisible(tagImage);
                    if (tagDisplay) {
                        layout.setBackground(ContextCompat.getDrawable(context, R.drawable.merchant_bg_stroke_new_store_highlight));
                        tagImage.setImageResource(R.drawable.merchant_ic_new_store_tag_highlight);
                        titleText.setTextColor(getResources().getColor(R.color.merchant_color_brand));
                        arrowView.setTextColor(getResources().getColor(R.color.merchant_color_brand));
                    } else {
                        layout.setBackground(ContextCompat.getDrawable(context, R.drawable.merchant_bg_stroke_new_store));
                        tagImage.setImageResource(R.drawable.merchant_ic_new_store_tag);
                        titleText.setTextColor(getResources().getColor(R.color.merchant_color_666666));
                        arrowView.setTextColor(getResources().getColor(R.color.merchant_color_4D4D4D));
                    }
                    return null;
                },
                altTagDisplay -> {
                    ViewUtils.setGone(tagImage);
                    if (altTagDisplay) {
                        layout.setBackground(ContextCompat.getDrawable(context, R.drawable.merchant_bg_stroke_new_store_highlight));
                        titleText.setTextColor(getResources().getColor(R.color.merchant_color_brand));
                        arrowView.setTextColor(getResources().getColor(R.color.merchant_color_brand));
                    } else {
                        layout.setBackground(ContextCompat.getDrawable(context, R.drawable.merchant_bg_stroke_new_store));
                        titleText.setTextColor(getResources().getColor(R.color.merchant_color_white));
                        arrowView.setTextColor(getResources().getColor(R.color.merchant_color_white));
                    }
                    return null;
                });
    }

}
