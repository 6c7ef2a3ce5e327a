/*
 * Base data model for one menu entry, holding a label, code, type, display value and selected
 * flag. Equality and hashing depend only on the concrete class, type and code.
 */
package com.garmetro.didi.global.merchant.common.widget.dropdownmenu;

import android.annotation.SuppressLint;

/**
 * menu item 数据模型
 */
@SuppressLint("MemberName")
public abstract class MenuItemModel {
    /**
     * 菜单名称
     */
    private String label;
    private String code;
    /**
     * 菜单种类
     */
    private int type;

    /**
     * 显示的值
     */
    private String value;

    /**
     * 是否选中
     */
    private boolean selected;

    public void setLabel(String mLabel) {
        this.label = mLabel;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean mSelected) {
        this.selected = mSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing getClass means instances of different subclasses are never equal, even with
        // matching type and code; label, value and selected are ignored.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        MenuItemModel other = (MenuItemModel) obj;

        if (this.getType() != other.getType()) {
            return false;
        }

        if (null != this.getCode()) {
            return this.getCode().equals(other.getCode());
        }

        // Two null codes with the same type count as equal.
        return null == other.getCode();
    }

    @Override
    public int hashCode() {
        // This matches equals: a null code hashes as 0, so a null code with type 2 gives 31 × 0 +
        // 2 = 2.
        int result = this.getCode() != null ? this.getCode().hashCode() : 0;
        result = 31 * result + getType();
        return result;
    }
}
