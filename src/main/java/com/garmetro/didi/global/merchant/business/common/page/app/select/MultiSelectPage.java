/*
 * Shows a page with a title, a list of checkable option rows and a confirm button, for ticking any
 * number of options. onCreate builds one SelectItemView per option and pre-ticks the rows whose
 * value is in the given selection list. A row tap flips only that row, and the checkboxes are the
 * only selection state. On confirm, the ticked values are gathered in row order and passed to the
 * listener, and the page closes only if it returns true.
 */
package com.garmetro.didi.global.merchant.business.common.page.app.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.page.app.select.widget.SelectItemView;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectPage extends BasePage {
    private TextView titleView; // 标题text
    private LinearLayout container; // 容器
    private Button confirmButton;

    /**
     * Row views in option order; collectSelected and restoreSelection walk this list, so it must
     * match what the container shows.
     */
    private List<SelectItemView> items = new ArrayList<>();
    private String title;
    private String buttonText;
    private List<SelectOption> options;
    private MultiSelectPage.SubmitListener listener;
    private List selectedData;

    public MultiSelectPage(String title, String buttonText, List<SelectOption> options, List selectedData, MultiSelectPage.SubmitListener listener) {
        this.title = title;
        this.buttonText = buttonText;
        this.options = options;
        this.selectedData = selectedData;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.merchant_common_page_selection_single_app, viewGroup, false);
    }

    @Override
    public void onCreate(@NonNull View contentView) {
        super.onCreate(contentView);
        titleView = contentView.findViewById(R.id.merchant_tv_page_title);
        container = contentView.findViewById(R.id.merchant_ll_container);
        confirmButton = contentView.findViewById(R.id.merchant_btn_confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);

        showTitle(title);
        showButtonText(buttonText);
        // populateItems must create the rows before restoreSelection can tick them.
        populateItems(options);
        restoreSelection();
    }

    /**
     * 处理按钮点击事件
     */
    private void onConfirmClick(View view) {
        // Without a listener the button does nothing and the page stays open.
        if (listener == null) {
            return;
        }
        List<Object> selectedData = collectSelected();
        // Returning false keeps the page open with its ticks as they are.
        if (listener.onSubmit(selectedData)) {
            finish();
        }
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    private void showTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 设置按钮文案
     *
     * @param text 文案
     */
    private void showButtonText(String text) {
        confirmButton.setText(text);
    }

    /**
     * 填充数据
     */
    private void populateItems(List<SelectOption> options) {
        container.removeAllViews(); // 删除全部子View
        for (SelectOption item : options) {
            SelectItemView itemView = new SelectItemView(getApplicationContext());
            itemView.bind(item);
            itemView.setSelectListener(data -> toggleItem(itemView, data));
            container.addView(itemView);
            items.add(itemView);
        }
    }

    /**
     * The reported value is ignored; each tap just inverts the row's current tick, so two taps
     * leave it as it was.
     */
    private static void toggleItem(SelectItemView itemView, Object data) {
        itemView.setChecked(!itemView.isChecked());
    }

    /**
     * 回显数据
     */
    private void restoreSelection() {
        if (selectedData == null) {
            return;
        }
        for (SelectItemView itemView : items) {
            // indexOf compares with equals, and rows whose value is absent are set unticked; e.g.
            // a list holding 2 with option values 1, 2, 3 ticks only the second row.
            itemView.setChecked(selectedData.indexOf(itemView.getData()) != - 1);
        }
    }

    /**
     * Returns a new list of ticked values in display order, or an empty list when nothing is
     * ticked.
     */
    private List<Object> collectSelected() {
        List<Object> newList = new ArrayList<>();
        for (SelectItemView itemView : items) {
            if (itemView.isChecked()) {
                newList.add(itemView.getData());
            }
        }
        return newList;
    }

    public interface SubmitListener {
        boolean onSubmit(List<Object> selectedData);
    }

}
