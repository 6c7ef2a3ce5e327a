/*
 * Lays out a menu as a vertical list. Each top-level entity becomes a level-1 TicketMenuItemView,
 * and its subItems follow it as level-2 items indented by a left margin. setData removes all
 * children and builds them again on each call.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.print.star.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.settings.entity.TicketMenuEntity;

import java.util.List;

public class TicketMenuView extends LinearLayout {

    public TicketMenuView(Context context) {
        this(context, null);
    }

    public TicketMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 设置数据
     * @param list
     */
    public void setData(List<TicketMenuEntity> list) {
        // Clearing happens before the null check, so passing null empties the view.
        removeAllViews();
        if (list == null) {
            return;
        }
        int size = list.size();
        // Top-level rows use params1 at full width; sub-rows use params2, which adds the px_60
        // left indent.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.leftMargin = getResources().getDimensionPixelSize(R.dimen.merchant_ticket_px_60);
        // Order example: A with subItems [a1, a2] and B with none give the children A, a1, a2, B.
        // The list entries themselves are not null-checked.
        for (int index = 0; index < size; index ++) {
            TicketMenuEntity menuEntity = list.get(index);
            // A null subItem list counts as no children.
            int childSize = menuEntity.subItem == null ? 0 : menuEntity.subItem.size();
            addView(createItemView(1, menuEntity), params1);
            for (int childIndex = 0; childIndex < childSize; childIndex ++) {
                addView(createItemView(2, menuEntity.subItem.get(childIndex)), params2);
            }
        }
    }

    /**
     * 创建每一行的菜品
     * @param level 当前层级
     * @param menuEntity 数据
     * @return View 返回单个Item实例
     */
    private TicketMenuItemView createItemView(@TicketMenuItemView.StyleType int level, TicketMenuEntity menuEntity) {
        // Level-1 rows are always bold; level-2 rows are bold only when the entity's isBold()
        // returns true.
        TicketMenuItemView itemView = new TicketMenuItemView(getContext());
        itemView.setStyle(level);
        itemView.setCount(menuEntity.count);
        itemView.setName(menuEntity.name);
        itemView.setRealPrice(menuEntity.display);
        boolean isBold = menuEntity.isBold() || level == 1;
        itemView.setTextBold(isBold);
        // The remark shows only when both its text (key) and remark (value) are non-empty. They are joined with no
        // separator, e.g. "Note:" and "no ice" give "■ Note:no ice".
        if (menuEntity.remarkDisplay != null
                && !TextUtils.isEmpty(menuEntity.remarkDisplay.key)
                && !TextUtils.isEmpty(menuEntity.remarkDisplay.value)) {
            itemView.setRemark("■ " + menuEntity.remarkDisplay.key + menuEntity.remarkDisplay.value);
        }
        return itemView;
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

}
