/*
 * A single menu tab made of a text label and an arrow icon, inflated from a configurable layout.
 * Its colors and arrow angle show whether it is expanded or collapsed. setup must be called before
 * any other method, because it inflates the layout and finds the label and the arrow. DropDownMenu
 * calls it right after construction and then switches the status as its popup opens and closes.
 */
package com.garmetro.didi.global.merchant.common.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.garmetro.didi.global.merchant.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * menu单项
 */
public class DropDownMenuTabItem extends ConstraintLayout {

    /**
     * tab展开状态
     */
    public static final int TAB_ITEM_STATUS_EXPANDED = 1;
    /**
     * tab折叠状态
     */
    public static final int TAB_ITEM_STATUS_COLLAPSED = 0;

    /**
     * This annotation is kept at source level only. A value other than the two constants falls to
     * the default branch of setStatus and changes nothing.
     */
    @IntDef({
            TAB_ITEM_STATUS_EXPANDED,
            TAB_ITEM_STATUS_COLLAPSED,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    /**
     * tab布局文件
     */
    @LayoutRes
    private int layoutResId = R.layout.merchant_layout_dropdownmenu_menu_item;
    /**
     * tab箭头角度偏移 0-360 默认 0
     */
    private int rotationOffset = 0;
    /**
     * 收起时是否更新tab颜色
     */
    private boolean tabItemEnabled;

    private TextView tabNameView;
    private IconTextView arrowView;
    /**
     * Chooses the brand color rather than grey for a collapsed tab; updateTab sets it.
     */
    private boolean changeCollapseColor;

    public DropDownMenuTabItem(Context context) {
        this(context, null);
    }

    public DropDownMenuTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenuTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 控制tab状态
     */
    public void setStatus(@Status int status) {
        // Expanded always uses dark text and turns the arrow 180 degrees past the offset; with an
        // offset of 90 the arrow sits at 270 when expanded and 90 when collapsed.
        switch (status) {
            case TAB_ITEM_STATUS_EXPANDED:
                ViewUtils.setTextColorRes(tabNameView, R.color.merchant_color_333333);
                ViewUtils.setTextColorRes(arrowView, R.color.merchant_color_333333);
                arrowView.setRotation(rotationOffset + 180);
                break;
            case TAB_ITEM_STATUS_COLLAPSED:
                arrowView.setRotation(rotationOffset);
                // With collapse colors off only the arrow turns back; label and arrow keep their
                // previous color, including the dark expanded one.
                if (!tabItemEnabled) {
                    return;
                }
                if (changeCollapseColor) {
                    ViewUtils.setTextColorRes(tabNameView, R.color.merchant_color_brand);
                    ViewUtils.setTextColorRes(arrowView, R.color.merchant_color_brand);
                } else {
                    ViewUtils.setTextColorRes(tabNameView, R.color.merchant_color_999999);
                    ViewUtils.setTextColorRes(arrowView, R.color.merchant_color_999999);
                }
                break;
            default:
                break;
        }
    }

    /**********************      外部接口      **********************/

    /**
     * 设置text
     */
    public void setTabName(String tabText) {
        tabNameView.setText(tabText);
    }

    public void setChangeCollapseColor(boolean changeCollapseColor) {
        this.changeCollapseColor = changeCollapseColor;
    }

    /**
     * 给外部给item扩展空间
     *
     * @param tabItemLayoutRes 自定义layoutres，传0使用默认布局
     * @param tabItemRotation  箭头旋转角度偏移
     * @param tabItemEnabled   收起时是否更新tab颜色
     */
    public void setup(@LayoutRes int tabItemLayoutRes, int tabItemRotation, boolean tabItemEnabled) {
        // A zero resource id keeps the default menu-item layout.
        if (0 != tabItemLayoutRes) {
            this.layoutResId = tabItemLayoutRes;
        }

        this.rotationOffset = tabItemRotation;
        this.tabItemEnabled = tabItemEnabled;
        // The layout is inflated into this item itself. It must contain a TextView and an
        // IconTextView with the two ids below, or the casts or later calls fail.
        LayoutInflater.from(getContext()).inflate(this.layoutResId, this);

        tabNameView = (TextView) findViewById(R.id.merchant_tv_menu_tab_name);
        arrowView = (IconTextView) findViewById(R.id.merchant_custom_itv_menu_tab_arrow);

        // Applies the initial collapsed look right after the views are found.
        setStatus(TAB_ITEM_STATUS_COLLAPSED);
    }
}
