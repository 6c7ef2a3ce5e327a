/*
 * Builds a vertical timeline from a list of time entries, one NewOrderTrackView row each, showing
 * the entry's timezone text and its formatted time. Each row's type tells it whether it is first,
 * middle, last or the only entry.
 */
package com.garmetro.didi.global.merchant.business.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.garmetro.didi.global.merchant.business.order.model.OrderTimeOffsetModel;

import java.util.List;

public class NewOrderTrackGroupView extends LinearLayout {
    public NewOrderTrackGroupView(Context context) {
        this(context, null);
    }

    public NewOrderTrackGroupView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewOrderTrackGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The list must not be null; an empty list just clears the rows.
     */
    public void setData(List<OrderTimeOffsetModel> list) {
        removeAllViews();
        for (int index = 0; index < list.size(); index++) {
            NewOrderTrackView orderTrackView = new NewOrderTrackView(getContext());
            orderTrackView.setContent(list.get(index).timezone);
            orderTrackView.setTime(LocalizationUtils.DateUtils.getPartDateTime(list.get(index).timeOffset));
            // 类型 0：首项，1：中间项，2：末项，3：仅一项
            if (index == 0) {
                // Trace: three entries give types 0, 1, 2; a single entry gives 3; two entries
                // give 0 and 2.
                orderTrackView.setType(list.size() == 1 ? 3 : 0);
            } else if (index == list.size() - 1) {
                orderTrackView.setType(2);
            } else {
                orderTrackView.setType(1);
            }
            addView(orderTrackView);
        }
    }

    private void initView() {
        setOrientation(VERTICAL);
    }
}
