/*
 * Shows a page with a title, a list of option rows and a confirm button, where at most one row is
 * ticked at a time through taps. onCreate builds one SelectItemView per option and ticks the row
 * whose value equals the initial value. Tapping a row records its value in selectedData, unticks
 * every row and then ticks the tapped one. Confirm passes selectedData to the listener and closes
 * the page only when the listener returns true.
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

public class SingleSelectPage extends BasePage {
    private TextView titleView; // 标题text
    private LinearLayout container; // 容器
    private Button confirmButton;

    private List<SelectItemView> items = new ArrayList<>();
    /**
     * The current choice, set by a row tap or by a matching initial value; once set it is never
     * reset to null.
     */
    private Object selectedData;
    private String title;
    private String buttonText;
    private List<SelectOption> options;
    private SingleSelectPage.SubmitListener listener;
    private Object initialData;

    public SingleSelectPage(String title, String buttonText, List<SelectOption> options, Object initialData, SingleSelectPage.SubmitListener listener) {
        this.title = title;
        this.buttonText = buttonText;
        this.options = options;
        this.initialData = initialData;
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
        // The rows must exist before applyInitialSelection searches them.
        populateItems(options);
        applyInitialSelection();
    }

    /**
     * 处理按钮点击事件
     */
    private void onConfirmClick(View view) {
        if (listener == null) {
            return;
        }
        // selectedData is still null here when no row was tapped and the initial value matched no
        // option.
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
            itemView.setSelectListener(data -> onItemSelected(itemView, data));
            container.addView(itemView);
            items.add(itemView);
        }
    }

    /**
     * 处理项选中事件
     */
    private void onItemSelected(SelectItemView itemView, Object data) {
        // Tapping the row that is already ticked keeps it ticked, so the user cannot go back to
        // having no choice.
        selectedData = data;
        clearSelection(); // 保证只有一个选中项
        itemView.setChecked(true);
    }

    /**
     * 应用初始选项
     */
    private void applyInitialSelection() {
        if (initialData == null) {
            return;
        }
        for (SelectItemView itemView : items) {
            // equals is called on initialData, so option values only need to match by equals; if
            // no row matches, selectedData stays null and nothing is ticked.
            if (initialData.equals(itemView.getData())) {
                selectedData = initialData;
                itemView.setChecked(true);
            }
        }
    }

    /**
     * 清除所有选项的选中状态
     */
    private void clearSelection() {
        for (SelectItemView itemView : items) {
            itemView.setChecked(false);
        }
    }

    public interface SubmitListener {
        boolean onSubmit(Object selectedData);
    }
}
