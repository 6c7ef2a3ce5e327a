/*
 * Draws each option in the category dialog from the shared level-to-label map. Options taken by
 * another level turn grey and ignore clicks, and the option matching this level's value shows its
 * radio; subclasses decide what a click does.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.app.nova.support.view.recyclerview.binder.ItemBinder;
import com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;
import com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity;

/**
 * 分类选择的binder
 */
public abstract class StoreCategoryChooseBinder extends ItemBinder<SelectableItemEntity, StoreCategoryChooseBinder.ChooseItemHolder> {
    /**
     * Level-keyed labels shared with the presenter, not copied, so saves appear on the next bind.
     */
    private SparseArray<String> mCurSelect;

    protected StoreCategoryChooseBinder(SparseArray<String> curSelect) {
        this.mCurSelect = curSelect;
    }

    @Override
    public ChooseItemHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new ChooseItemHolder(layoutInflater.inflate(R.layout.merchant_item_operation_choose_category, viewGroup, false));
    }

    @Override
    public void bind(final ChooseItemHolder holder, final SelectableItemEntity item) {
        if (item == null) {
            return;
        }

        final Context context = holder.mTvCategoryName.getContext();

        // Worked out once per bind and captured by the click listener below.
        final boolean selectedByOtherCategory = selectedByOtherCategory(item);
        if (selectedByOtherCategory) {
            holder.mTvCategoryName.setTextColor(context.getResources().getColor(R.color.merchant_color_CCCCCC));
        } else {
            holder.mTvCategoryName.setTextColor(context.getResources().getColor(R.color.merchant_color_333333));
        }

        holder.mTvCategoryName.setText(item.remark);

        //根据传入的mCurSelect 设置 item.selected
        String sel = mCurSelect.get(item.id);
        // item.id holds the option's level, so sel is that level's current label, and the option
        // is marked when its label matches.
        if(!TextUtils.isEmpty(sel) && item.label.equals(sel)){
            // Only true is written here; otherwise the item's existing selected value decides the
            // radio.
            item.selected = true;
        }

        if (item.selected) {
            holder.mRadioView.setState(true);
            holder.mRadioView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the radio's space so the row text stays aligned.
            holder.mRadioView.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener((View v) -> {
            if (selectedByOtherCategory) {
                return;
            }
            onItemClick(item);
        });
    }

    public abstract void onItemClick(SelectableItemEntity item);

    @Override
    public Class<SelectableItemEntity> bindDataType() {
        return SelectableItemEntity.class;
    }

    /**
     * Scans every other level for the same label. With map {1:A, 2:B}, an option of level 2
     * labelled A returns true and one of level 1 labelled A returns false; an empty map gives
     * false.
     */
    private boolean selectedByOtherCategory(SelectableItemEntity item) {
        //false == not selected by other category
        //true means selected by other category

        for (int i = 0; i < mCurSelect.size(); i++) {
            int id = mCurSelect.keyAt(i);

            if( item.id != id) {
                if (item.label.equals(mCurSelect.valueAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }

    static class ChooseItemHolder extends ItemViewHolder<SelectableItemEntity> {

        @BindView(R.id.merchant_tv_category_name)
        TextView mTvCategoryName;

        @BindView(R.id.merchant_custom_choose_category)
        MerchantRadioView mRadioView;

        ChooseItemHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
