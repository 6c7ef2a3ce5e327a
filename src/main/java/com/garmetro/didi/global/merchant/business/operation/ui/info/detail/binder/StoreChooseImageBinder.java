/*
 * Configures the image grid, where getColumnCount and each cell's width follow the same
 * environment split: 6 columns and a sixth of the screen in one, 3 columns and a third in the
 * other. The holder sets each cell's aspect ratio from the image type, loads the image at that
 * pixel size and shows the overlay when the image is flagged selected.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.app.nova.skeleton.image.FitType;
import com.didi.app.nova.skeleton.image.ImageLoader;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity;

public class StoreChooseImageBinder extends AbstractListItemConfig<ShopImageEntity.ShopImage> {

    @Override
    public DragViewHolder createItemHolder() {
        return new ViewHolder();
    }

    @Override
    public Class<? extends ShopImageEntity.ShopImage> bindDataType() {
        return ShopImageEntity.ShopImage.class;
    }

    /**
     * Takes an unused argument to fit the function form selectByEnv expects.
     */
    private static Integer columnsForPhone(Object v){
        return 3;
    }

    private static Integer columnsForPad(Object v){
        return 6;
    }

    @Override
    public int getColumnCount() {
        // Null is passed since both column functions ignore their input.
        return ConditionalFuncUtils.selectByEnv(null, StoreChooseImageBinder::columnsForPad, StoreChooseImageBinder::columnsForPhone);
    }

    public static class ViewHolder extends DragViewHolder<ShopImageEntity.ShopImage> {

        @BindView(R.id.merchant_iv_image)
        ImageView mIv;

        @BindView(R.id.merchant_tv_name)
        TextView mTvName;

        @BindView(R.id.merchant_cl_layout)
        View mViewSelected;

        @Override
        public void initView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ShopImageEntity.ShopImage shopImage) {

            if (shopImage == null) {
                return;
            }

            mTvName.setText(shopImage.imageName);

            int windowWidth = com.didi.app.nova.support.util.ScreenUtils.getScreenWidth(mIv.getContext());

            // Cell width in pixels: a 1080-pixel screen gives 180 in the first branch and 360 in
            // the second, matching 6 or 3 columns.
            int size = ConditionalFuncUtils.selectByEnv(windowWidth, width -> width / 6, width -> width / 3);

            String widthHeightRatio;
            int widthPx;
            int heightPx;
            FitType fitType;
            // With a width of 360, type 3 gives 360 by 360 and type 4 gives 360 * 9 / 16 = 202
            // after integer division. Any other type gives 360 * 3 / 4 = 270.
            switch (shopImage.type) {
                case 3: //1:1
                    widthPx = size;
                    heightPx = size;
                    widthHeightRatio = "1:1";
                    fitType = FitType.FIT_1_1;
                    break;

                case 4: //16:9
                    widthPx = size;
                    heightPx = widthPx * 9 / 16;
                    widthHeightRatio = "16:9";
                    fitType = FitType.FIT_4_3;
                    break;

                default: //4:3
                    widthPx = size;
                    heightPx = widthPx * 3 / 4;
                    widthHeightRatio = "4:3";
                    fitType = FitType.FIT_4_3;
                    break;
            }

            ((ConstraintLayout.LayoutParams)mIv.getLayoutParams()).dimensionRatio = widthHeightRatio;
            ((ConstraintLayout.LayoutParams)mViewSelected.getLayoutParams()).dimensionRatio = widthHeightRatio;

            // Requests the image at the computed size, with the same default drawable while
            // loading and on error.
            ImageLoader.with(mIv.getContext()).loadWithFit(fitType, shopImage.downloadUrl)
                    .resize(widthPx, heightPx)
                    .placeholder(R.drawable.merchant_bg_img_default)
                    .error(R.drawable.merchant_bg_img_default)
                    .into(mIv);

            // The overlay follows isSelected, which the chooser presenter toggles; GONE removes it
            // from the layout.
            if (shopImage.isSelected) {
                mViewSelected.setVisibility(View.VISIBLE);
            } else {
                mViewSelected.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_operation_info_choose_image;
        }
    }
}
