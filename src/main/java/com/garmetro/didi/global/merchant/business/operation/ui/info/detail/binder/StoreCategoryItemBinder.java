/*
 * Configures the category rows of the list: the holder shows each row's description as title and
 * its name in one of two content views, sizing the row to match. Which view and height are used
 * depends on the environment check in selectByEnv.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryEntity;

public class StoreCategoryItemBinder extends AbstractListItemConfig<StoreCategoryEntity> {

    @Override
    public DragViewHolder createItemHolder() {
        return new ViewHolder();
    }

    @Override
    public Class<? extends StoreCategoryEntity> bindDataType() {
        return StoreCategoryEntity.class;
    }

    public static class ViewHolder extends DragViewHolder<StoreCategoryEntity> {

        @BindView(R.id.merchant_cl_category)
        View mItemView;

        @BindView(R.id.merchant_tv_category_name)
        TextView mTvCategoryName;

        @BindView(R.id.merchant_tv_category_content_app)
        TextView mTvCategoryContentApp;

        @BindView(R.id.merchant_tv_category_content_pad)
        TextView mTvCategoryContentPad;

        @Override
        public void initView(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(StoreCategoryEntity item) {
            // The title comes from description; the name, if any, fills a content view below.
            mTvCategoryName.setText(item.description);

            // A one-slot array lets the lambdas write the height, because captured locals must be
            // effectively final.
            int[] height = new int[1];
            Resources resources = mItemView.getContext().getResources();
            if (!TextUtils.isEmpty(item.name)) {
                // The first function shows the pad text view with a one-line height, the second
                // the app text view with a two-line height; both ignore the null argument.
                ConditionalFuncUtils.selectByEnv(null, v -> {
                    ViewUtils.setGone(mTvCategoryContentApp);
                    ViewUtils.setVisible(mTvCategoryContentPad);
                    mTvCategoryContentPad.setText(item.name);
                    height[0] = (int) resources.getDimension(R.dimen.merchant_item_one_line_height);

                    return null;
                },v->{
                    ViewUtils.setVisible(mTvCategoryContentApp);
                    ViewUtils.setGone(mTvCategoryContentPad);
                    mTvCategoryContentApp.setText(item.name);
                    height[0] = (int) resources.getDimension(R.dimen.merchant_item_two_line_height);

                    return null;
                });

            } else {
                // With no name, both content views are hidden and the row takes the one-line
                // height.
                ViewUtils.setGone(mTvCategoryContentApp);
                ViewUtils.setGone(mTvCategoryContentPad);
                height[0] = (int) resources.getDimension(R.dimen.merchant_item_one_line_height);
            }

            // Changes the height on the existing layout params of the row container.
            mItemView.getLayoutParams().height = height[0];
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_operation_category;
        }

    }
}
