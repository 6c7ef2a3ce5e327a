/*
 * List item config for an editable grid of BizDayItemEntity2 items. It supplies the holder, the
 * data type and a column count chosen through selectByEnv. ItemManageHolder binds its views in
 * initView from the layout that getLayoutId names. setData then reads integer fields of the entity
 * as display codes: dayOfWeek for the radio, endHour for the cell's aspect ratio, startMinute for
 * the review badge, and startHour for the shown id; startTime is the image source. The cell width
 * divides the screen width using the same pair of choices as getColumnCount, so the two must
 * change together.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.app.nova.skeleton.image.FitType;
import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;
import com.garmetro.didi.global.merchant.business.operation.entity.BizDayItemEntity2;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.widget.PicReviewStateTextView;

/**
 * 经营图片编辑列表
 */
public class PicManageEditItemBinder extends AbstractListItemConfig<BizDayItemEntity2> {

    /**
     * Each call returns a new holder; its views stay null until initView binds them.
     */
    @Override
    public DragViewHolder createItemHolder() {
        return new ItemManageHolder();
    }

    @Override
    public Class<? extends BizDayItemEntity2> bindDataType() {
        return BizDayItemEntity2.class;
    }

    /**
     * Returns a fixed count and ignores its argument; the signature matches the function form that
     * selectByEnv takes.
     */
    private static Integer threeColumns(Object handle) {
        return 3;
    }

    private static Integer sixColumns(Object handle) {
        return 6;
    }

    @Override
    public int getColumnCount() {
        // Returns 6 or 3, whichever of the two functions ConditionalFuncUtils.selectByEnv applies
        // to the null input.
        return ConditionalFuncUtils.selectByEnv(null, PicManageEditItemBinder::sixColumns, PicManageEditItemBinder::threeColumns);
    }

    /**
     * Holder for one grid cell, with ButterKnife fields that setData reads.
     */
    public static class ItemManageHolder extends DragViewHolder<BizDayItemEntity2> {

        @BindView(R.id.merchant_iv_manage_image)
        ImageView mImageView;

        @BindView(R.id.merchant_tv_manage_name)
        TextView mTvPicName;

        @BindView(R.id.merchant_custom_pic_item_select_state)
        MerchantRadioView mRadioView;

        @BindView(R.id.merchant_view_bg_white)
        View mRadioBg;

        @BindView(R.id.merchant_custom_tv_review_state)
        PicReviewStateTextView mTvReviewState;

        @BindView(R.id.merchant_view_pure)
        View mPureView;

        @BindView(R.id.merchant_rl_layout)
        View mRlView;

        /**
         * setData dereferences every field below, so this binding has to happen before any data is
         * set.
         */
        @Override
        public void initView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_operation_pic_manage_edit;
        }

        @Override
        public void setData(BizDayItemEntity2 item) {
            // With a null item the cell keeps whatever it showed before.
            if (item == null) {
                return;
            }

            // dayOfWeek 1 and 2 show the radio and its background, unselected and selected
            // respectively. A value of 3 or anything else sets both to gone, so they take no
            // space.
            switch (item.dayOfWeek) {
                case 1:
                    ViewUtils.setVisible(mRadioBg);
                    ViewUtils.setVisible(mRadioView);
                    mRadioView.setState(false);
                    break;
                case 2:
                    ViewUtils.setVisible(mRadioBg);
                    ViewUtils.setVisible(mRadioView);
                    mRadioView.setState(true);
                    break;
                case 3:
                default:
                    ViewUtils.setGone(mRadioBg);
                    ViewUtils.setGone(mRadioView);
                    break;
            }

            // 屏幕宽度按列数均分
            int width = ConditionalFuncUtils.selectByEnv(com.didi.app.nova.support.util.ScreenUtils.getScreenWidth(mImageView.getContext()), integer -> integer / 6, integer -> integer / 3);
            // The width divisors are 6 and 3, passed in the same order as in getColumnCount.
            // Example: on a 1080 px wide screen with 3 columns, width is 360. endHour 4 then gives
            // a height of 360*9/16 = 202 after integer division, and endHour 2 gives 270.
            int height;
            FitType type;
            String heightWidthRatio;

            // endHour 1 and 3 give a square cell. endHour 4 makes the height 9/16 of the width and
            // passes FIT_4_3 as the fit type. endHour 2 and any other value give 4:3. Multiplying
            // before dividing keeps integer precision. The same ratio string is then set on the
            // image and on both overlay views so that all three share one shape.
            switch (item.endHour) {
                case 1:
                case 3:
                    height = width;
                    type = FitType.FIT_1_1;
                    heightWidthRatio = "1:1";
                    break;
                case 4:
                    height = width * 9 / 16;
                    type = FitType.FIT_4_3;
                    heightWidthRatio = "16:9";
                    break;
                case 2:
                default:
                    height = width * 3 / 4;
                    type = FitType.FIT_4_3;
                    heightWidthRatio = "4:3";
                    break;
            }

            ((ConstraintLayout.LayoutParams) mImageView.getLayoutParams()).dimensionRatio = heightWidthRatio;
            ((ConstraintLayout.LayoutParams) mPureView.getLayoutParams()).dimensionRatio = heightWidthRatio;
            ((ConstraintLayout.LayoutParams) mRlView.getLayoutParams()).dimensionRatio = heightWidthRatio;

            // Loads startTime at the computed cell size, with the default background drawable
            // shown both while loading and on failure.
            ImageLoader.with(mImageView.getContext())
                    .loadWithFit(type, item.startTime)
                    .resize(width, height)
                    .placeholder(R.drawable.merchant_bg_img_default)
                    .error(R.drawable.merchant_bg_img_default)
                    .into(mImageView);

            // startMinute 0 shows the under-review badge with the overlay invisible. A value of 2
            // shows the failure badge and makes the overlay visible. A value of 1 or anything else
            // sets the badge to gone and keeps the overlay invisible; invisible, unlike gone,
            // keeps the overlay's space in the layout.
            switch (item.startMinute) {
                case 0:
                    ViewUtils.setVisible(mTvReviewState);
                    ViewUtils.setInvisible(mPureView);
                    mTvReviewState.showUnderReview();
                    break;
                case 2:
                ViewUtils.setVisible(mTvReviewState);
                ViewUtils.setVisible(mPureView);
                mTvReviewState.showReviewFail();
                break;
                case 1:
                default:
                    ViewUtils.setGone(mTvReviewState);
                    ViewUtils.setInvisible(mPureView);
                    break;
            }

            // startHour is converted to text and inserted into the merchant_id_format string
            // resource.
            mTvPicName.setText(mTvPicName.getContext().getString(R.string.merchant_id_format, String.valueOf(item.startHour)));
        }
    }
}
