/*
 * Renders each order tag as a plain TextView that shows the tag's name and is styled by
 * OrderTagViews from the tag's style field.
 */
package com.garmetro.didi.global.merchant.business.order.widget.adapter;

import android.view.View;
import android.widget.TextView;

import com.didi.nova.assembly.ui.flowlayout.NovaFlowLayout;
import com.garmetro.didi.global.merchant.business.order.model.OrderTagModel2;
import com.garmetro.didi.global.merchant.business.order.util.OrderTagViews;

import java.util.List;

public class OrderTagAdapter extends BaseTagAdapter<OrderTagModel2> {

    public OrderTagAdapter(List<OrderTagModel2> data) {
        super(data);
    }

    @Override
    public View getView(NovaFlowLayout parent, int position, OrderTagModel2 model) {
        return createTagView(parent, position, model);
    }

    public View createTagView(NovaFlowLayout parent, int position, OrderTagModel2 model) {
        // A new TextView is built on every call from the flow layout's context; no view is reused.
        TextView textView = new TextView(parent.getContext());
        textView.setText(model.name);
        OrderTagViews.applyTagStyle(textView, model.style);
        return textView;
    }
}
