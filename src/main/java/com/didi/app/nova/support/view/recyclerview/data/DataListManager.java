/*
 * A section that changes its list and reports each change at once through the DataList callbacks.
 */
package com.didi.app.nova.support.view.recyclerview.data;

import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A section whose items are set, added, replaced and cleared, each change shown at once.
 */
public class DataListManager<T> extends DataList<T> {

    public DataListManager(NovaRecyclerAdapter adapter, List<T> list) {
        super(adapter, list);
    }

    /** Replaces every item with {@code items}. */
    public void setData(List<T> items) {
        // Clearing first reports a removal of every old row, then the new items are reported as
        // one insertion; no rows are matched between the two.
        clear();
        if (items != null && !items.isEmpty()) {
            // A copy, so later changes to the caller's list do not reach the section.
            dataList.addAll(new ArrayList<>(items));
            onInserted(0, items.size());
        }
    }

    public void clear() {
        int size = dataList.size();
        if (size > 0) {
            dataList.clear();
            onRemoved(0, size);
        }
    }

    public void add(T item) {
        dataList.add(item);
        onInserted(dataList.size() - 1, 1);
    }

    public void set(int index, T item) {
        dataList.set(index, item);
        onChanged(index, 1, null);
    }

    public int indexOf(T item) {
        return dataList.indexOf(item);
    }
}
