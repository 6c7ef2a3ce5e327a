/*
 * Shows an after-sale refund reason and, optionally, a row of thumbnail images that open a full
 * preview when tapped. bindData sets the fixed title, shows or hides the reason, and rebuilds the
 * picture row from the model's image URLs; setData is the same call with pictures turned on. The
 * NovaPage passed to bindData is kept so that a thumbnail tap can open ImagePreviewPage on it.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.app.nova.skeleton.image.RoundedCornersTransformation;
import com.didi.app.nova.skeleton.NovaPage;
import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.order.model.OrderAfterSaleReasonEntity;
import com.garmetro.didi.global.merchant.common.gallery.preview.ImagePreviewModel;
import com.garmetro.didi.global.merchant.common.gallery.preview.ImagePreviewPage;

import java.util.List;


/**
 *
 * function：展示售后的退款原因和图片
 *
 */
public class OrderAfterSaleReasonView extends ConstraintLayout {

    private TextView reasonTitleView;
    private TextView reasonContentView;
    private LinearLayout picContainer;
    /**
     * Kept from the constructor for the dp-to-pixel conversions and for image loading.
     */
    private Context context;

    public OrderAfterSaleReasonView(Context context) {
        this(context,null);
    }

    public OrderAfterSaleReasonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderAfterSaleReasonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Set on each bind; while it is null, tapping a thumbnail does nothing.
     */
    private NovaPage pageHost;

    public void setData(NovaPage host, OrderAfterSaleReasonEntity model) {
        bindData(host, model, true);
    }

    /**
     * The row is cleared before it is refilled, so repeated binds do not stack images. Empty URLs
     * are skipped but keep their index, so the first picture shown gets a left margin when the
     * first URL is empty: for ["", a, b], picture a is built with index 1.
     */
    public void bindData(NovaPage host, OrderAfterSaleReasonEntity model, boolean needPic) {
        pageHost = host;
        reasonTitleView.setText(R.string.merchant_order_refund_reason);
        if (TextUtils.isEmpty(model.reason)) {
            ViewUtils.setGone(reasonContentView);
        } else {
            ViewUtils.setVisible(reasonContentView);
            reasonContentView.setText(model.reason);
        }

        if (needPic) {
            ViewUtils.setVisible(picContainer);
            picContainer.removeAllViews();
            List<String> images = model.images;
            // An empty list hides the row instead of leaving an empty strip.
            if (images.size() <= 0) {
                ViewUtils.setGone(picContainer);
            } else {
                ViewUtils.setVisible(picContainer);
                for (int i = 0; i < images.size(); i++) {
                    if (!TextUtils.isEmpty(images.get(i))) {
                        picContainer.addView(createPicView(i, images.get(i)));
                    }
                }
            }
        } else {
            ViewUtils.setGone(picContainer);
        }
    }

    // 图片尺寸（40dp 或 60dp）由 ConditionalFuncUtils 选择
    private View createPicView(int index, String url) {
        // A one-element array, so the size lambdas, which cannot assign a local variable, can
        // write the chosen size.
        int[] imageSh = new int[] { 0 };
        ConditionalFuncUtils.selectByEnv(null, oi -> applyMinSize(imageSh, oi), oi -> applyMaxSize(imageSh, oi));
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Square thumbnails: width and height both take the selected size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSh[0], imageSh[0]);
        // Only index 0 skips the left margin; with 9dp on each side, later neighbours end up 18dp
        // apart.
        if (index != 0) {
            layoutParams.leftMargin = DisplayUtils.dpToPx(context,9);
        }
        layoutParams.rightMargin = DisplayUtils.dpToPx(context,9);
        layoutParams.topMargin = DisplayUtils.dpToPx(context,12);
        imageView.setLayoutParams(layoutParams);
        // All four corners are rounded by 4dp, converted to pixels.
        int radius = DisplayUtils.dpToPx(context, 4);
        ImageLoader.with(context)
                .load(url)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(getContext(), radius, 0, RoundedCornersTransformation.CornerType.ALL, false)})
                .into(imageView);
        imageView.setOnClickListener(v -> previewPic(url, v));
        return imageView;
    }

    /**
     * Writes the 40dp size, in pixels, into the shared slot.
     */
    private Object applyMinSize(int[] imageSh, Object oi) {
        imageSh[0] = DisplayUtils.dpToPx(context,40);
        return null;
    }

    private Object applyMaxSize(int[] imageSh, Object oi) {
        imageSh[0] = DisplayUtils.dpToPx(context, 60);
        return null;
    }

    /**
     * Opens the preview for the tapped URL on the page stored by the last bind.
     */
    private void previewPic(String url, View v) {
        if (pageHost != null) {
            ImagePreviewModel imagePreviewModel = new ImagePreviewModel();
            imagePreviewModel.url = url;
            ImagePreviewPage.show(pageHost, imagePreviewModel);
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.merchant_layout_order_after_sale_reason, this);
        reasonTitleView = findViewById(R.id.merchant_tv_after_sale_reason);
        reasonContentView = findViewById(R.id.merchant_tv_after_sale_reason_content);
        picContainer = findViewById(R.id.merchant_ll_after_sale_pic);
    }
}
