/*
 * Holds at most one row, at index 0. setItem inserts the item when the list is empty, replaces it
 * with a change notice when it differs, and does nothing for null or for an item equal to the
 * current one; clearItem removes the row.
 */
package com.didi.global.merchant.foundation.widget.listview;

import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;
import com.didi.app.nova.support.view.recyclerview.data.DataList;

public class SingleItemList<T> extends DataList<T> {

    public SingleItemList(NovaRecyclerAdapter adapter) {
        super(adapter);
    }

    public void setItem(T item) {
        if (item == null) {
            return;
        }

        if (dataList.size() == 0) {
            dataList.add(item);
            onInserted(0, 1);
        } else {
            // 优化：只有与原来不一样的才更新
            if (dataList.get(0).equals(item)) {
                return;
            }
            dataList.set(0, item);
            onChanged(0, 1, null);
        }
    }

    public void clearItem() {
        if (dataList.size() > 0) {
            dataList.clear();
            // Reports exactly one removed row, which matches the single-row rule.
            onRemoved(0, 1);
        }
    }
}
