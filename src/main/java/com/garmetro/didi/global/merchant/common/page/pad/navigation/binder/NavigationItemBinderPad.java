/*
 * Supplies list-item configuration for NavigationModelPad entries. createItemHolder returns a
 * fresh ItemHolder, which inflates the layout given by getLayoutId, binds its TextView in initView
 * and then shows each model's name and selected flag in setData.
 */
package com.garmetro.didi.global.merchant.common.page.pad.navigation.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.page.pad.navigation.NavigationModelPad;

public class NavigationItemBinderPad extends AbstractListItemConfig<NavigationModelPad> {
    
    @Override
    public DragViewHolder createItemHolder() {
        return new ItemHolder();
    }

    @Override
    public Class<? extends NavigationModelPad> bindDataType() {
        return NavigationModelPad.class;
    }

    public static class ItemHolder extends DragViewHolder<NavigationModelPad> {
        @BindView(R.id.merchant_tv_name)
        TextView mTvName;

        @Override
        public void initView(View itemView) {
            // This must run before setData, because mTvName stays null until this binding fills
            // it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NavigationModelPad item) {
            // A null item leaves the text and selection state from the previous bind in place.
            if (item == null) return;
            mTvName.setText(item.name);
            mItemView.setSelected(item.selected);
        }

        @Override
        public int getLayoutId() {
            return R.layout.merchant_item_base_navigation_page_pad;
        }
    }
}
