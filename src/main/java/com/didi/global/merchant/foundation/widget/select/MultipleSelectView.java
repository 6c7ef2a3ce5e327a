/*
 * Shows a vertical list of text rows where any number of rows can be checked, with a divider
 * between rows. setModel turns a MultipleSelectModel into SelectItem rows and copies its
 * pre-checked texts into the view's own selected list. The inner binder inflates a small or large
 * row layout and draws each row's check state. On a click it flips that row, updates the selected
 * list, tells the listener and redraws the row. The items, selected and adapter fields are shared
 * between the view and its binder, so the adapter exists from construction onward.
 */
package com.didi.global.merchant.foundation.widget.select;

import android.content.Context;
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
import com.didi.global.merchant.foundation.widget.select.item.MultipleSelectHolder;
import com.didi.global.merchant.foundation.widget.select.item.SelectItem;
import com.didi.sdk.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectView extends NovaRecyclerView {

    /**
     * Read by the binder only when it creates a row holder; only STYLE_SMALL and STYLE_LARGE pick
     * a layout here.
     */
    private String style = "STYLE_LARGE";//样式类型,默认大样式
    private List<SelectItem> items = new ArrayList<>();
    /**
     * Texts of the checked rows in click order; this same list object is handed to the listener,
     * so it keeps changing with later clicks.
     */
    private List<String> selected = new ArrayList<>();
    private OnSelectListener listener;
    private com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter<SelectItem, MultipleSelectBinder> adapter;

    public MultipleSelectView(Context context) {
        super(context);
        initView(context);
    }

    public MultipleSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultipleSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setStyle(String style) {
        this.style = style;
        adapter.notifyDataSetChanged();
    }

    /**
     * 给MultipleSelectView设置列表数据，可以设置选中项，items为空时不处理
     */
    public void setModel(MultipleSelectModel model) {
        // A null model or an empty item list leaves the current rows and selection untouched.
        if (model == null || CollectionUtil.isEmpty(model.getItems())) return;
        items.clear();
        selected.clear();
        if (model.getSelected() != null) selected.addAll(model.getSelected());
        for (String item : model.getItems()) {
            SelectItem selectItem = new SelectItem();
            selectItem.text = item;
            // Matching is by String.equals on the text: items [A, B, C] with selected [B] check
            // only B, and a selected text missing from items stays in the selected list without a
            // row.
            selectItem.selected = selected.contains(item);
            items.add(selectItem);
        }
        adapter.setItems(items);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        //分割线
        int color = ViewUtils.getColor(getContext(), R.color.merchant_color_EEEEEE);
        // Rounds up so that a fractional one-pixel dimension such as 0.67 still draws a 1-pixel
        // divider.
        int height = (int) Math.ceil(ViewUtils.getDimension(getContext(), R.dimen.merchant_1px));
        DividerDecoration decoration = new DividerDecoration(color, height);
        adapter = new com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter<>(new MultipleSelectBinder(decoration));
        setAdapter(adapter);
        setLayoutManager(new NovaLinearLayoutManager(context));
        //添加分割线
        setItemDecorationEnable(true);
    }

    private class MultipleSelectBinder extends com.didi.app.nova.support.view.recyclerview.binder.ItemBinder<SelectItem, MultipleSelectHolder> {

        MultipleSelectBinder(@NonNull com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator decoration) {
            super(decoration);
        }

        @Override
        public MultipleSelectHolder create(LayoutInflater inflater, ViewGroup parent) {
            View view = null;
            if (style.equals("STYLE_SMALL")) {
                view = inflater.inflate(R.layout.merchant_item_select_small, parent, false);
            } else if (style.equals("STYLE_LARGE")) {
                view = inflater.inflate(R.layout.merchant_item_select_large, parent, false);
            }
            return new MultipleSelectHolder(view);
        }

        @Override
        public void bind(MultipleSelectHolder dataHolder, SelectItem dataBean) {
            dataHolder.content.setText(dataBean.text);
            dataHolder.checkedIcon.setVisibility(dataBean.selected ? View.VISIBLE : View.GONE);
            dataHolder.root.setSelected(dataBean.selected);
            // Toggles this row; remove drops only the first equal text, and indexOf finds the
            // SelectItem by identity because SelectItem keeps Object.equals.
            dataHolder.root.setOnClickListener(v -> {
                if (dataBean.selected) {
                    dataBean.selected = false;
                    selected.remove(dataBean.text);
                } else {
                    dataBean.selected = true;
                    selected.add(dataBean.text);
                }
                int index = items.indexOf(dataBean);
                if (listener != null) listener.onSelect(selected, dataBean.text, dataBean.selected, index);
                // Rebinds just the clicked row so that its icon and selected state follow the new
                // flag.
                adapter.notifyItemChanged(index);
            });
        }

        @Override
        public Class<SelectItem> bindDataType() {
            return SelectItem.class;
        }
    }

    public interface OnSelectListener {

        /**
         * @param selectedText list 选中过的所有内容项
         * @param clickText 当前点击的内容
         * @param checked 当前内容选中状态
         * @param clickPos 当前内容点击位置
         */
        void onSelect(List<String> selectedText, String clickText, boolean checked, int clickPos);

    }
}
