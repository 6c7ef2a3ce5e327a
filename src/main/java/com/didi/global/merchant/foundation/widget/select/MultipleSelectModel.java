package com.didi.global.merchant.foundation.widget.select;

import java.util.List;

/**
 * 多选的时候，默认使用本内容类型
 */
public class MultipleSelectModel {

    /**
     * setModel reads items as the display texts and selected as the texts to pre-check.
     */
    private List<String> items;
    private List<String> selected;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public List<String> getSelected() {
        return selected;
    }
}
