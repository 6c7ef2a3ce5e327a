/*
 * Binds and unbinds HomeEmptyView's widget fields for ButterKnife. The constructor looks up each
 * id in source, checks its type and stores it on the target, and unbind clears the same fields.
 * The quoted field names are used in the error raised when a required view is absent.
 */
package com.garmetro.didi.global.merchant.business.home.ui.empty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.home.widget.HomePromotionCardView;

/**
 * Holds the target only between construction and the first unbind.
 */
public class HomeEmptyView_ViewBinding implements Unbinder {
    private HomeEmptyView target;

    /**
     * All thirteen lookups are required, so the layout that HomeEmptyView inflates must contain
     * every one of these ids, or construction fails.
     */
    @UiThread
    public HomeEmptyView_ViewBinding(HomeEmptyView target, View source) {
        this.target = target;

        target.mContainerBiz = Utils.findRequiredViewAsType(source, R.id.merchant_cl_shop_biz, "field 'mContainerBiz'", ConstraintLayout.class);
        target.mIvBiz = Utils.findRequiredViewAsType(source, R.id.merchant_iv_biz, "field 'mIvBiz'", ImageView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.merchant_tv_tip, "field 'mTvTip'", TextView.class);
        target.mTvTipInfo = Utils.findRequiredViewAsType(source, R.id.merchant_tv_tip_info, "field 'mTvTipInfo'", TextView.class);
        target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.merchant_btn_start, "field 'mBtnStart'", Button.class);
        target.mBtnOperate = Utils.findRequiredViewAsType(source, R.id.merchant_btn_operate, "field 'mBtnOperate'", Button.class);
        target.mContainerLimit = Utils.findRequiredViewAsType(source, R.id.merchant_cl_shop_limit, "field 'mContainerLimit'", ConstraintLayout.class);
        target.mTvLimitTitle = Utils.findRequiredViewAsType(source, R.id.merchant_tv_tip_limit, "field 'mTvLimitTitle'", TextView.class);
        target.mTvLimitReason = Utils.findRequiredViewAsType(source, R.id.merchant_tv_tip_info_limit_reason, "field 'mTvLimitReason'", TextView.class);
        target.mTvLimitInfo = Utils.findRequiredViewAsType(source, R.id.merchant_tv_tip_info_limit, "field 'mTvLimitInfo'", TextView.class);
        target.mBtnLimitDetail = Utils.findRequiredViewAsType(source, R.id.merchant_btn_limit_detail, "field 'mBtnLimitDetail'", Button.class);
        target.mViewPromotion = Utils.findRequiredViewAsType(source, R.id.merchant_cl_promotion, "field 'mViewPromotion'", ViewGroup.class);
        target.mPromotionCardView = Utils.findRequiredViewAsType(source, R.id.merchant_custom_promotion_card, "field 'mPromotionCardView'", HomePromotionCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulls the stored target before clearing the fields, so a second call hits the
        // IllegalStateException above. @CallSuper obliges overriding subclasses to call this
        // method.
        HomeEmptyView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mContainerBiz = null;
        target.mIvBiz = null;
        target.mTvTip = null;
        target.mTvTipInfo = null;
        target.mBtnStart = null;
        target.mBtnOperate = null;
        target.mContainerLimit = null;
        target.mTvLimitTitle = null;
        target.mTvLimitReason = null;
        target.mTvLimitInfo = null;
        target.mBtnLimitDetail = null;
        target.mViewPromotion = null;
        target.mPromotionCardView = null;
    }
}
