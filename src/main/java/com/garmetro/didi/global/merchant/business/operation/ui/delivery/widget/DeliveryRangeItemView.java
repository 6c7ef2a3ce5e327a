/*
 * A row view for one delivery range: it inflates its layout into itself, shows the area's display
 * name, and has delete and edit views that start hidden. An owner such as DeliveryRangeView calls
 * setData, chooses which actions to reveal, and attaches click listeners to the views returned by
 * getViewDel and getViewEdit.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity;

public class DeliveryRangeItemView extends FrameLayout {

    private View deleteView;
    private View editView;
    private TextView labelView;

    private Context context;

    public DeliveryRangeItemView(@NonNull Context context) {
        this(context, null);
    }

    public DeliveryRangeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryRangeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 配送项设置数据(内容)
     */
    public void setData(DeliveryRangeEntity data) {
        // A null or empty name leaves the label's current text in place.
        if (!TextUtils.isEmpty(data.areaDisplayName)) {
            labelView.setText(data.areaDisplayName);
        }
    }

    public View getViewDel () {
        return deleteView;
    }

    public View getViewEdit () {
        return editView;
    }

    /**
     * These views only ever become visible here; nothing after initViews hides them again.
     */
    public void showActions () {
        deleteView.setVisibility(VISIBLE);
        editView.setVisibility(VISIBLE);
    }

    public void showEditOnly () {
        editView.setVisibility(VISIBLE);
    }

    private void initViews() {
        // The layout is attached to this view so that the findViewById calls below find its
        // children. This must run before any setter uses the fields.
        LayoutInflater.from(context).inflate(R.layout.merchant_item_operation_delivery, this, true);
        labelView = findViewById(R.id.merchant_tv_delivery_label);
        deleteView = findViewById(R.id.merchant_custom_delete_delivery_item);
        editView = findViewById(R.id.merchant_custom_edit_delivery_item);
        deleteView.setVisibility(GONE);
        editView.setVisibility(GONE);
    }
}
