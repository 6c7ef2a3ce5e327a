/*
 * Labels a picture with its review outcome by swapping text, text colour and background drawable
 * in one call. Both public methods go through updateState, which also reapplies fixed padding, so
 * the badge keeps the same padding whichever state was last shown. The padding sizes are read once
 * from dimension resources in the constructor.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;

/**
 * The pic detail item state view.
 * <p>
 * 图片详情review状态文本
 */
public class PicReviewStateTextView extends AppCompatTextView {

    private Context context;
    private int paddingHorizontal;
    private int paddingVertical;

    public PicReviewStateTextView(Context context) {
        this(context, null);
    }

    public PicReviewStateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicReviewStateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // getDimension returns pixels as a float, and the cast drops the fraction, so 10.5 becomes
        // 10.
        paddingHorizontal = (int) getResources().getDimension(R.dimen.merchant_pad_4_app_10_px);
        paddingVertical = (int) getResources().getDimension(R.dimen.merchant_pad_6_app_10_px);
    }

    /**
     * <p>
     * Pic is under review state.
     * <p>
     * 图片正在review状态
     */
    public void showUnderReview() {
        updateState(R.string.merchant_store_manage_pic_under_review, R.drawable.merchant_bg_under_review, R.color.merchant_color_333333);
    }

    /**
     * <p>
     * Pic is review fail state.
     * <p>
     * 图片review失败状态
     */
    public void showReviewFail() {
        updateState(R.string.merchant_store_manage_pic_review_fail, R.drawable.merchant_bg_review_fail, R.color.merchant_color_white);
    }

    /**
     * <p>
     * Pic review state.
     * <p>
     * 图片review状态
     */
    private void updateState(@StringRes int resId, @DrawableRes int bgId, int color) {
        setText(context.getString(resId));
        // Padding is set on every call from the sizes read in the constructor.
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        ViewUtils.setTextColorRes(this, color);
        ViewUtils.setBackgroundRes((View) this, bgId);
    }
}
