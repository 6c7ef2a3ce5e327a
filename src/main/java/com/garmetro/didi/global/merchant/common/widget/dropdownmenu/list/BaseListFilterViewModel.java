/*
 * Provides a dropdown-menu panel that shows filter options as a single-select list.
 * createContentView builds the list and registers this object for clicks and refreshes, and it
 * must run before setItems, updateItems or showListMessage, which all use the list it creates. A
 * click flows from onItemClick to onFilterItemSelected, which closes the menu, writes the item's
 * value into the tab at this filter's position, stores the item and notifies the optional
 * listener. The stored item is what updateItems uses to mark each row's selected2 flag before
 * handing the rows to the list.
 */
package com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.didi.global.merchant.foundation.widget.listview.MerchantListView;
import com.didi.global.merchant.foundation.widget.listview.listener.DiffCallback;
import com.didi.global.merchant.foundation.widget.listview.listener.OnItemClickListener;
import com.didi.global.merchant.foundation.widget.listview.listener.RefreshListener;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.BaseFilterView;
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.DropDownMenu;

import java.util.List;

/**
 * 列表类型dropDownMenu 基类
 */
public abstract class BaseListFilterViewModel extends BaseFilterView<ListFilterItem> implements OnItemClickListener, RefreshListener {
    /**
     * Created in createContentView; it is null until then.
     */
    private MerchantListView<ListFilterItem> listView;
    /**
     * The last item chosen by a click or by setSelectedItem, or null when nothing has been chosen;
     * updateItems compares rows against it.
     */
    private ListFilterItem selectedItem;
    private IOnFilterItemClickListener filterItemClickListener;

    @Override
    public void onItemClick(Object item, View v) {
        // The cast throws ClassCastException if the list ever delivers an item that is not a
        // ListFilterItem.
        onFilterItemSelected((ListFilterItem) item, v);
    }

    public interface IOnFilterItemClickListener {
        void onFilterItemClick(ListFilterItem item);
    }

    public BaseListFilterViewModel(Context context, DropDownMenu dropDownMenu) {
        super(context, dropDownMenu);
    }

    /**
     * 设置filter item 点击事件
     */
    public void setOnFilterItemClickListener(IOnFilterItemClickListener listener) {
        this.filterItemClickListener = listener;
    }

    /**
     * filter选中，关闭dialog并且修改title
     */
    public void onFilterItemSelected(ListFilterItem item, View itemView) {
        // A null item leaves the menu open and the selection unchanged.
        if (item == null) {
            return;
        }

        DropDownMenu dropDownMenu = getDropDownMenu();
        dropDownMenu.dismiss();
        // The tab text comes from getValue, which ListFilterItem returns as the label, and the
        // flag passed is the inherited isSelected, not selected2.
        dropDownMenu.updateTab(item.getValue(), item.isSelected(), this.getPosition());
        // The rows' selected2 flags are not touched here; they are only recalculated on the next
        // updateItems call.
        this.selectedItem = item;

        if (filterItemClickListener != null) {
            filterItemClickListener.onFilterItemClick(item);
        }
    }

    public void setItems(List<ListFilterItem> items) {
        // Always notifies the list of the change.
        updateItems(items, true);
    }

    public void updateItems(List<ListFilterItem> items, boolean needNotify) {
        // The items list must be non-null; each row is checked with equals against the stored
        // selection, so with no selection every row ends up with selected2 false.
        for (ListFilterItem item : items) {
            if (item.equals(this.getSelectedItem())) {
                item.setSelected2(true);
            } else {
                item.setSelected2(false);
            }
        }
        // needNotify is passed through to the list unchanged.
        this.listView.setData(items, needNotify);
    }

    public void showListMessage(int resId, String msg) {
        this.listView.showError(resId, msg);
    }

    /**
     * 获取选中列表项
     */
    public ListFilterItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    protected View createContentView(Context context, ViewGroup parent) {
        // Subclasses can replace the whole panel layout through getListLayoutId, but it must still
        // contain merchant_custom_lv_filter.
        View contentView = LayoutInflater.from(this.context).inflate(getListLayoutId(), null);
        this.listView = contentView.findViewById(R.id.merchant_custom_lv_filter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnDiffListener(new DiffCallback<ListFilterItem>() {
            @Override
            public boolean areContentsTheSame(ListFilterItem oldItem, ListFilterItem newItem) {
                // Row contents count as unchanged whenever selected2 matches, so only a change in
                // selection state makes the diff see a content change.
                return oldItem.isSelected2() == newItem.isSelected2();
            }

            @Override
            public Object getChangePayload(ListFilterItem oldItem, ListFilterItem newItem) {
                // A null payload means the diff supplies no partial-update data for changed rows.
                return null;
            }
        });
        bindAdapter();
        return contentView;
    }

    @Override
    public void onRefresh() {

    }

    protected void bindAdapter() {
        // The layout, bold flag and data type come from the overridable getters below, so
        // subclasses change the rows by overriding those getters rather than this method.
        listView.addItemBinder(new ListFilterBinder(getItemLayoutId(), isSelectedBold(), getDataType()));
    }

    protected Class<? extends ListFilterItem> getDataType() {
        return ListFilterItem.class;
    }

    protected void setSelectedItem(ListFilterItem item) {
        this.selectedItem = item;
    }

    protected int getListLayoutId() {
        return R.layout.merchant_layout_dropdownmenu_filter_list_view;
    }

    protected int getItemLayoutId() {
        return R.layout.merchant_item_dropdownmenu_filter_list;
    }

    protected boolean isSelectedBold() {
        return true;
    }
}
