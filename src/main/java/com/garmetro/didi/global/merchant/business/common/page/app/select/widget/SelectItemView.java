/*
 * Builds one selectable row in code, inside a FrameLayout: a checkbox at the right end, a
 * vertically centred label and a bottom divider. bind copies an option's value and label into the
 * row. A tap anywhere on the row reports that value to the listener set by setSelectListener. The
 * row never changes its own tick on a tap; the checkbox holds the only checked state, and the
 * owning page sets it through setChecked.
 */
package com.garmetro.didi.global.merchant.business.common.page.app.select.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.page.app.select.SelectOption;


public class SelectItemView extends FrameLayout {
    private CheckBox checkBox;
    private TextView label;

    /**
     * This is null until bind is called, so a tap before binding reports null.
     */
    private Object data; // 可以被选中的数据
    private ItemClickListener selectListener;

    public SelectItemView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public SelectItemView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    public SelectItemView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // All sizes come from dimension resources cast to int pixels, which drops any fraction.
        setMinimumHeight((int)ViewUtils.getDimension(context, R.dimen.merchant_120px));
        LayoutParams checkboxLayoutParams;

        // 右侧选择框
        checkboxLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkboxLayoutParams.gravity = Gravity.END | Gravity.CENTER;
        checkboxLayoutParams.rightMargin = (int)ViewUtils.getDimension(context, R.dimen.merchant_40px);
        checkBox = new CheckBox(getContext());
        // Both getters ignore their Void argument and return a fixed drawable resource, so the
        // look depends only on which one selectByBrand picks.
        int defaultCheckboxDrawable = ConditionalFuncUtils.selectByBrand(null, SelectItemView::getDefaultCheckboxDrawable, SelectItemView::getYellowCheckboxDrawable);
        checkBox.setButtonDrawable(defaultCheckboxDrawable);
        addView(checkBox, checkboxLayoutParams);

        // 中间文案
        LayoutParams labelLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        labelLayoutParams.leftMargin = (int)ViewUtils.getDimension(context, R.dimen.merchant_40px);
        // FrameLayout children overlap, so the wide right margin keeps long labels from running
        // under the checkbox.
        labelLayoutParams.rightMargin = (int)ViewUtils.getDimension(context, R.dimen.merchant_100px);
        label = new TextView(getContext());
        ViewUtils.setTextColorRes(label, R.color.merchant_color_333333);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setTextSize(16);
        label.setLayoutParams(labelLayoutParams);
        addView(label, labelLayoutParams);

        // 底部分割线
        LayoutParams divideLineLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int)ViewUtils.getDimension(context, R.dimen.merchant_1_5px));
        divideLineLayoutParams.gravity = Gravity.BOTTOM;
        divideLineLayoutParams.leftMargin
                = divideLineLayoutParams.rightMargin = (int)ViewUtils.getDimension(context, R.dimen.merchant_40px);
        View divideLineView = new View(context);
        ViewUtils.setBackgroundColorRes(divideLineView, R.color.merchant_color_divide_line);
        addView(divideLineView, divideLineLayoutParams);

        // A checkbox that is not clickable does not take the touch, so taps reach the row's click
        // listener, and the tick changes only when the page calls setChecked.
        checkBox.setClickable(false);
        checkBox.setChecked(false);
        setOnClickListener(this::onRowClick);
    }

    private static Integer getDefaultCheckboxDrawable(Void aVoid) {
        return R.drawable.merchant_selector_common_checkbox_app;
    }

    private static Integer getYellowCheckboxDrawable(Void aVoid) {
        return R.drawable.merchant_selector_common_checkbox_yellow_app;
    }

    private void onRowClick(View ignore) {
        // Without a listener, taps are ignored.
        if (selectListener != null) {
            selectListener.onClick(data);
        }
    }

    /**
     * 绑定数据
     */
    public void bind(SelectOption item) {
        // Only the value is kept; the label is shown but not stored.
        data = item.value;
        label.setText(item.label);
    }

    public void setSelectListener(ItemClickListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public Object getData() {
        return data;
    }
}
