/*
 * Looks up the seven views of the edit item holder in its row, assigns them to the holder's
 * fields, and nulls all of them on unbind. Each lookup requires the id to exist, and the typed
 * lookups also check the view's class. A mismatched layout therefore fails when the holder is
 * bound, not later in setData.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget.PicReviewStateTextView;

public class PicManageEditItemBinder$ItemManageHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while the views are bound; unbind sets it to null so that a repeated call can be
     * detected.
     */
    private PicManageEditItemBinder.ItemManageHolder target;

    @UiThread
    public PicManageEditItemBinder$ItemManageHolder_ViewBinding(PicManageEditItemBinder.ItemManageHolder target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.merchant_iv_manage_image, "field 'mImageView'", ImageView.class);
        target.mTvPicName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_manage_name, "field 'mTvPicName'", TextView.class);
        target.mRadioView = Utils.findRequiredViewAsType(source, R.id.merchant_custom_pic_item_select_state, "field 'mRadioView'", MerchantRadioView.class);
        // The untyped lookups return a plain View, which matches fields that setData only shows,
        // hides or resizes.
        target.mRadioBg = Utils.findRequiredView(source, R.id.merchant_view_bg_white, "field 'mRadioBg'");
        target.mTvReviewState = Utils.findRequiredViewAsType(source, R.id.merchant_custom_tv_review_state, "field 'mTvReviewState'", PicReviewStateTextView.class);
        target.mPureView = Utils.findRequiredView(source, R.id.merchant_view_pure, "field 'mPureView'");
        target.mRlView = Utils.findRequiredView(source, R.id.merchant_rl_layout, "field 'mRlView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PicManageEditItemBinder.ItemManageHolder target = this.target;
        if (target == null) {
            // Throws on a second call instead of clearing the fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping every view reference lets the holder outlive its row without keeping the row's
        // views reachable.
        target.mImageView = null;
        target.mTvPicName = null;
        target.mRadioView = null;
        target.mRadioBg = null;
        target.mTvReviewState = null;
        target.mPureView = null;
        target.mRlView = null;
    }
}
