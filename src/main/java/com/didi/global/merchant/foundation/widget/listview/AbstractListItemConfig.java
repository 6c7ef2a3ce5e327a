/*
 * Supplies default answers for ItemConfig: every item passes the extra bind check, there is no
 * item decorator, there is one column and dragging is off, so subclasses override only what
 * differs.
 */
package com.didi.global.merchant.foundation.widget.listview;

import com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator;
import com.didi.global.merchant.foundation.widget.listview.listener.ItemConfig;

public abstract class AbstractListItemConfig<T> implements ItemConfig<T> {

    @Override
    public boolean extraCanBindCondition(T t) {
        return true;
    }

    @Override
    public ItemDecorator bindItemDecorator() {
        return null;
    }

    public int getColumnCount() {
        return 1;
    }

    public boolean isDragEnabled() {
        return false;
    }
}
