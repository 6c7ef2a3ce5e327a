/*
 * Describes how the filter list draws its rows: the binder gives the list a data type and a
 * factory for holders, and each holder binds its views through ButterKnife. A row shows the item's
 * label, and when selected2 is set it also shows the selection marker and, if enabled, a bold
 * label. The layout id and the bold flag are fixed when the binder is built, and each holder
 * receives a copy of both.
 */
package com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.didi.global.merchant.foundation.widget.listview.AbstractListItemConfig;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;
import com.garmetro.didi.global.merchant.R;

public class ListFilterBinder extends AbstractListItemConfig<ListFilterItem> {
    private int itemLayoutId;
    private boolean selectedBold;
    /**
     * Reported to the list by bindDataType; BaseListFilterViewModel passes ListFilterItem.class
     * unless a subclass overrides getDataType.
     */
    private Class<? extends ListFilterItem> dataType;

    public ListFilterBinder(int layoutId, boolean isSelectedBold, Class<? extends ListFilterItem> dataType) {
        this.itemLayoutId = layoutId;
        this.selectedBold = isSelectedBold;
        this.dataType = dataType;
    }

    @Override
    public DragViewHolder<ListFilterItem> createItemHolder() {
        return new Holder(itemLayoutId, selectedBold);
    }

    @Override
    public Class<? extends ListFilterItem> bindDataType() {
        return this.dataType;
    }

    public static class Holder extends DragViewHolder<ListFilterItem> {
        private int mLayoutId;
        private boolean mIsSelectedBold;
        @BindView(R.id.merchant_tv_name)
        TextView mTvName;
        @BindView(R.id.merchant_custom_itv_selected)
        View mViewSelected;

        public Holder(int layoutId, boolean isSelectedBold) {
            this.mLayoutId = layoutId;
            this.mIsSelectedBold = isSelectedBold;
        }

        @Override
        public int getLayoutId() {
            return mLayoutId;
        }

        @Override
        public void initView(View itemView) {
            // Fills mTvName and mViewSelected from the inflated row; setData depends on this
            // having run.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ListFilterItem data) {
            // A null item leaves the row showing whatever it last displayed.
            if (data == null) {
                return;
            }
            mTvName.setText(data.getLabel());
            if (data.isSelected2()) {
                mItemView.setSelected(true);
                mViewSelected.setVisibility(View.VISIBLE);
                // With selectedBold false, a selected row keeps the normal typeface and is marked
                // only by the visible indicator and the selected state.
                if (mIsSelectedBold) {
                    mTvName.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    mTvName.setTypeface(Typeface.DEFAULT);
                }
            } else {
                mItemView.setSelected(false);
                // The typeface is reset on every unselected bind, so a recycled row that was bold
                // earlier does not stay bold.
                mTvName.setTypeface(Typeface.DEFAULT);
                // INVISIBLE rather than GONE keeps the marker's space in the row.
                mViewSelected.setVisibility(View.INVISIBLE);
            }
        }
    }
}
