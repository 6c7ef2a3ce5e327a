/*
 * A row that inflates a layout holding a radio and a divider, and passes selection, title and
 * checked-change callbacks to that radio. It also carries an int type that the caller sets and
 * later reads back to identify the row.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.time.common.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.rfusion.widget.selector.RFRadio;
import com.didi.rfusion.widget.selector.RFSelectorButton;
import com.garmetro.didi.global.merchant.R;

public class OnlineTypeItemView extends FrameLayout {

    private RFRadio radio;
    /**
     * Stays Integer.MIN_VALUE until setType is called.
     */
    private int type = Integer.MIN_VALUE;

    public OnlineTypeItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public OnlineTypeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OnlineTypeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setSelection(boolean selection) {
        radio.setChecked(selection);
    }

    public void setSelectionVisible(boolean visible) {
        //用 enabled 状态标记选中项
        radio.setEnabled(visible);
    }

    /**
     * Reports the radio's checked state instead of the view's own selected flag.
     */
    @Override
    public boolean isSelected() {
        return radio.isChecked();
    }

    public void setTitle(String title) {
        radio.setTitle(title);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes a View visibility constant such as View.GONE and looks up the divider on each call.
     */
    public void setDividerVisible(int visible) {
        findViewById(R.id.merchant_view_divider).setVisibility(visible);
    }

    public void setOnCheckedChangeListener(RFSelectorButton.OnCheckedChangeListener onCheckedChangeListener) {
        radio.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Every constructor runs this, so radio is set before any other method can use it.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.merchant_layout_operation_business_online_type_item, this, true);
        radio = findViewById(R.id.merchant_custom_rf_radio);
    }
}
