/*
 * Supplies the list item config for picture categories. bindDataType ties this config to
 * PicManageCategory data, and createItemHolder builds one holder per row. Each holder names its
 * row layout, binds its views in initView and fills in the category name and picture count in
 * setData.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.entity.PicManageCategory;

public class PicManageItemBinder extends AbstractListItemConfig<PicManageCategory> {

    @Override
    public DragViewHolder createItemHolder() {
        return new ItemManageHolder();
    }

    @Override
    public Class<? extends PicManageCategory> bindDataType() {
        return PicManageCategory.class;
    }

    public static class ItemManageHolder extends DragViewHolder<PicManageCategory> {

        @BindView(R.id.merchant_tv_category_name)
        TextView mTvManageName;
        @BindView(R.id.merchant_tv_pic_num)
        TextView mTvPicNum;
        @BindView(R.id.merchant_cl_category_pic)
        View mItemView;

        @Override
        public void initView(View view) {
            // Must run before setData, which dereferences the bound TextViews.
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(PicManageCategory itemDate) {
            mTvManageName.setText(itemDate.name);
            // The count is passed twice: once to choose the plural form, and once as the format
            // argument shown in the text.
            String picNumInfo = mTvPicNum.getContext().getResources()
                    .getQuantityString(R.plurals.merchant_store_manage_pics, itemDate.picNum, itemDate.picNum);
            mTvPicNum.setText(picNumInfo);
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_operation_pic_manage;
        }
    }
}
