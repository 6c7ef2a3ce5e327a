/*
 * A vertical list that turns DeliveryRangeEntity data into DeliveryRangeItemView rows and keeps
 * summary state about them. setRanges records the largest radius, whether any range is all-day,
 * and whether there are five or more ranges. It then rebuilds the rows and links each row's
 * actions to ClickCallBack with that row's index. getLongestRange and isMaxReached read this
 * state, so they reflect the last non-empty call to setRanges.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity;

import java.util.List;

public class DeliveryRangeView extends LinearLayout {

    /**
     * Positions are indices into the list last passed to setRanges.
     */
    public interface ClickCallBack {
        void onDelClick(int position);
        void onEditClick(int position);
    }

    private Context context;

    /**
     * Largest radius seen in the last setRanges call, reset to 0 at the start of each call.
     */
    private int longestRange;
    private boolean isFull;
    private boolean hasAllDay;

    public DeliveryRangeView(Context context) {
        this(context, null);
    }

    public DeliveryRangeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeliveryRangeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initOrientation();
    }

    /**
     * 根据data设置显示内容
     */
    public void setRanges(List<DeliveryRangeEntity> data, final ClickCallBack clickCallBack) {
        // A null or empty list returns before anything changes, so the previous rows and flags
        // stay as they were.
        if (data == null || data.size() <= 0) {
            return;
        }

        resetLongestRange();
        hasAllDay = false;
        for (int i = 0; i < data.size(); i++) {
            DeliveryRangeEntity pDis = data.get(i);
            if (pDis.isAllDay()) {
                hasAllDay = true;
            }

            if (pDis.radius > longestRange) {
                longestRange = pDis.radius;
            }
        }

        removeAllViews();
        int endPosition;
        endPosition = data.size() - 1;
        // For example, five entries set isFull, and four do not.
        isFull = data.size() >= 5;
        DeliveryRangeItemView delivery_item;
        for (int i = 0; i < data.size(); i++) {
            DeliveryRangeEntity disEntity = data.get(i);
            delivery_item = new DeliveryRangeItemView(context);
            // All-day rows get no actions. With several entries, only the last one shows edit and
            // delete, and only if it is not all-day. A single non-all-day entry shows edit only.
            if (!disEntity.isAllDay()) {
                if (data.size() > 1 && i == endPosition) {
                    /// 有多个时间区间，去除全天配送选项后
                    /// 以最后一个时间区间显示编辑、删除按钮
                    delivery_item.showActions();
                } else if (data.size() == 1) {
                    /// 仅配支一个配送区间时，单独显示编辑
                    delivery_item.showEditOnly();
                }
            }
            // Each listener captures its own copy of i, so it reports that row's index. Listeners
            // are set even on action views that stay hidden.
            final int position = i;
            delivery_item.getViewDel().setOnClickListener(view -> {
                if (clickCallBack != null) {
                    clickCallBack.onDelClick(position);
                }
            });
            delivery_item.getViewEdit().setOnClickListener(view -> {
                if (clickCallBack != null) {
                    clickCallBack.onEditClick(position);
                }
            });
            delivery_item.setData(data.get(i));
            addView(delivery_item);
        }
    }

    /**
     * 获取最长配送时间区间
     */
    public int getLongestRange() {
        return longestRange;
    }

    public boolean isMaxReached() {
        // True when the largest radius is exactly 10, when there are five or more rows, or when
        // any entry is all-day.
        return longestRange == 10 || isFull || hasAllDay;
    }
    
    /**
     * 重置最长配送时间区间
     *
     */
    private void resetLongestRange() {
        longestRange = 0;
    }

    private void initOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }
}
