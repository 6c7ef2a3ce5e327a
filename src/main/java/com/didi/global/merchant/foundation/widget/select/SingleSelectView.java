/*
 * Shows a vertical list of SelectItem rows where at most one row is checked, with a divider
 * between rows. setModel copies the model's item references into the view's list, so check flags
 * set here are written onto the caller's SelectItem objects. A row is selected either by a click
 * in the static binder or by setSelectedModel from code. Both paths clear every other flag, report
 * the pick and its index to the listener, and redraw the whole list. The binder reaches the view's
 * style, items, listener and adapter through the view reference it holds.
 */
package com.didi.global.merchant.foundation.widget.select;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.app.nova.support.view.recyclerview.view.NovaRecyclerView;
import com.didi.app.nova.support.view.recyclerview.view.layoutmanager.NovaLinearLayoutManager;
import com.didi.global.merchant.R;
import com.didi.global.merchant.foundation.widget.DividerDecoration;
import com.didi.global.merchant.foundation.widget.select.item.SelectItem;
import com.didi.global.merchant.foundation.widget.select.item.SingleSelectHolder;
import com.didi.sdk.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选样式控件
 */
public class SingleSelectView extends NovaRecyclerView {

    /**
     * Read only when a holder is created; STYLE_SMALL, STYLE_LARGE and STYLE_MAX each pick a row
     * layout.
     */
    private String style = "STYLE_LARGE";//样式类型,默认大样式
    private List<SelectItem> items = new ArrayList<>();
    private OnSelectListener listener;
    private com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter<SelectItem, SingleSelectBinder> adapter;

    public SingleSelectView(Context context) {
        super(context);
        initView(context);
    }

    public SingleSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SingleSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setStyle(String style) {
        this.style = style;
        adapter.notifyDataSetChanged();
    }

    /**
     * 给SingleSelectView设置列表数据，items为空时不处理
     */
    public void setModel(SingleSelectModel model) {
        // A null model or an empty item list keeps the previous rows.
        if (model == null || CollectionUtil.isEmpty(model.getItems())) return;
        items.clear();
        // The new list keeps later changes to the caller's list out of this view, but the
        // SelectItem objects themselves are shared.
        items.addAll(new ArrayList<>(model.getItems()));
        adapter.setItems(items);
    }

    public void setSelectedModel(SelectItem selectedModel) {
        // contains matches by identity because SelectItem keeps Object.equals, so only an object
        // taken from the current rows selects anything; unlike a click, re-selecting the checked
        // row still notifies the listener.
        if (!items.contains(selectedModel)) {
            return;
        }
        for (SelectItem item : items) {
            item.selected = item == selectedModel;
        }
        adapter.notifyDataSetChanged();
        if (listener != null) listener.onSelect(selectedModel, items.indexOf(selectedModel));
    }

    public void setSelectedModel(String selectedValue) {
        SelectItem findModel = null;
        for (SelectItem item : items) {
            // TextUtils.equals treats two nulls as equal, so a null value selects the first row
            // whose value is null; when values repeat, the first match wins.
            if (TextUtils.equals(item.value, selectedValue)) {
                findModel = item;
                break;
            }
        }
        if (findModel == null) {
            return;
        }
        setSelectedModel(findModel);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        //分割线
        int color = ViewUtils.getColor(getContext(), R.color.merchant_color_EEEEEE);
        // Rounds a fractional one-pixel dimension up to a whole pixel of divider height.
        int height = (int) Math.ceil(ViewUtils.getDimension(getContext(), R.dimen.merchant_1px));
        DividerDecoration decoration = new DividerDecoration(color, height);

        adapter = new com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter<>();
        adapter.registerBinder(new SingleSelectBinder(decoration, this));
        setAdapter(adapter);
        setLayoutManager(new NovaLinearLayoutManager(context));
        //添加分割线
        setItemDecorationEnable(true);
    }

    /**
     * Static, so it holds the view only through mView rather than through an implicit outer
     * reference.
     */
    private static class SingleSelectBinder extends com.didi.app.nova.support.view.recyclerview.binder.ItemBinder<SelectItem, SingleSelectHolder<SelectItem>> {

        private SingleSelectView mView;

        SingleSelectBinder(@NonNull com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator decoration, SingleSelectView view) {
            super(decoration);
            mView = view;
        }

        @Override
        public SingleSelectHolder<SelectItem> create(LayoutInflater inflater, ViewGroup parent) {
            View view = null;
            if (mView.style.equals("STYLE_SMALL")) {
                view = inflater.inflate(R.layout.merchant_item_select_small, parent, false);
            } else if (mView.style.equals("STYLE_LARGE")) {
                view = inflater.inflate(R.layout.merchant_item_select_large, parent, false);
            } else if (mView.style.equals("STYLE_MAX")) {
                view = inflater.inflate(R.layout.merchant_item_select_max, parent, false);
            }
            return new SingleSelectHolder<>(view);
        }

        @Override
        public void bind(SingleSelectHolder<SelectItem> dataHolder, SelectItem dataBean) {
            dataHolder.content.setText(dataBean.text);
            dataHolder.checkedIcon.setVisibility(dataBean.selected ? View.VISIBLE : View.GONE);
            dataHolder.root.setSelected(dataBean.selected);
            // A tip shows only when it is non-empty and its row is checked; otherwise it is
            // hidden, which also clears visibility left over on a recycled holder.
            if (TextUtils.isEmpty(dataBean.tip)) {
                dataHolder.tip.setVisibility(View.GONE);
            } else {
                dataHolder.tip.setText(dataBean.tip);
                if (dataBean.selected) {
                    dataHolder.tip.setVisibility(View.VISIBLE);
                } else {
                    dataHolder.tip.setVisibility(View.GONE);
                }
            }
            dataHolder.root.setOnClickListener(v -> {
                // Clicking the row that is already checked does nothing and sends no callback.
                if (dataBean.selected) {
                    return;
                }

                for (SelectItem item : mView.items) {
                    item.selected = false;
                }
                dataBean.selected = true;
                // The listener runs after the flags change but before the list is redrawn, so it
                // sees the new state in items.
                if (mView.listener != null) mView.listener.onSelect(dataBean, mView.items.indexOf(dataBean));
                mView.adapter.notifyDataSetChanged();

            });
        }

        @Override
        public Class<SelectItem> bindDataType() {
            return SelectItem.class;
        }
    }

    public interface OnSelectListener {
        void onSelect(SelectItem selectModel, int clickPos);
    }
}
