/*
 * Row data for both select views: label, match value, check flag and optional tip.
 */
package com.didi.global.merchant.foundation.widget.select.item;

public class SelectItem {
    public String text; // 展示的文字

    /**
     * 用于匹配选中项的值
     * 可以为空，也可以与{@link #text}相同
     */
    public String value;
    public boolean selected;
    public String tip; // 选中时展示的提示文字，可以为空
}
