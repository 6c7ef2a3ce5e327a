/*
 * Keeps the rows for a NovaRecyclerAdapter. After each change to dataList it reports the affected
 * range through onInserted, onRemoved or onChanged, so the adapter updates only those rows.
 * updateItems replaces the whole list in one of three ways: a plain insert when the list is empty,
 * remove-all then insert when isForce is false, or a DiffUtil diff when isForce is true. Every
 * write runs inside one static lock shared by all instances. getItems hands out a copy, so edits
 * to it do not reach the adapter.
 */
package com.didi.global.merchant.foundation.widget.listview;

import androidx.recyclerview.widget.DiffUtil;

import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;
import com.didi.app.nova.support.view.recyclerview.data.DataList;
import com.didi.app.nova.support.view.recyclerview.diff.ContentComparator;
import com.didi.app.nova.support.view.recyclerview.diff.ListDiffCallback;
import com.didi.global.merchant.foundation.widget.listview.listener.DiffCallback;

import java.util.ArrayList;
import java.util.List;

class DiffItemList<T> extends DataList<T> {

    private DiffCallback<T> callback;
    private static final Object lock = new Object();

    DiffItemList(NovaRecyclerAdapter adapter) {
        super(adapter);
    }

    /**
     * @param isForce 为 true 时用 DiffUtil 计算并分发差异，否则全部移除后重新插入
     */
    public void updateItems(List<T> items, boolean isForce, DiffCallback<T> callback) {
        if (items == null) {
            return;
        }
        // Stored before the diff because the anonymous ListDiffCallback reads this field while
        // calculateDiff runs; a null callback falls back to defaultCallback.
        this.callback = callback;
        synchronized (lock) {
            // Example: an empty list given 3 items reports onInserted(0, 3), with no diff and no
            // removal.
            if (dataList.isEmpty()) {
                int length = items.size();
                dataList.addAll(items);
                onInserted(0, length);
            } else {
                if (!isForce) {
                    // Example: 5 old rows and 3 new ones report onRemoved(0, 5) then onInserted(0,
                    // 3); items is copied, so later changes to the caller's list do not alter
                    // dataList.
                    onRemoved(0, dataList.size());
                    dataList = new ArrayList<>(items);
                    onInserted(0, dataList.size());
                } else {
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback<T>(dataList, items) {

                        @Override
                        public boolean areContentsTheSame(T oldItem, T newItem) {
                            if (DiffItemList.this.callback != null) {
                                return DiffItemList.this.callback.areContentsTheSame(oldItem, newItem);
                            } else {
                                return defaultCallback.areContentsTheSame(oldItem, newItem);
                            }
                        }

                        @Override
                        public Object getChangePayload(T oldItem, T newItem) {
                            if (DiffItemList.this.callback != null) {
                                return DiffItemList.this.callback.getChangePayload(oldItem, newItem);
                            } else {
                                return defaultCallback.getChangePayload(oldItem, newItem);
                            }
                        }
                    });
                    // dataList is swapped to the new copy before dispatching, so when the adapter
                    // handles each diff callback it reads the new items.
                    dataList = new ArrayList<>(items);
                    diffResult.dispatchUpdatesTo(this);
                }
            }
        }
    }

    // 默认实现方法
    private ContentComparator<T> defaultCallback = new ContentComparator<T>() {
        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            // Without a caller callback, rows count as unchanged only when equals holds, and the
            // null payload below makes the adapter rebind the whole row.
            return oldItem.equals(newItem);
        }

        @Override
        public Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    };

    public void appendItems(List<T> items) {
        if (items == null) {
            return;
        }
        synchronized (lock) {
            int length = items.size();
            // Example: 4 rows plus 2 appended report onInserted(4, 2).
            int start = dataList.size();
            dataList.addAll(items);
            onInserted(start, length);
        }
    }

    public void updateItem(T item) {
        if (item == null) {
            return;
        }
        synchronized (lock) {
            // indexOf uses equals, so the first row equal to item is replaced; an item with no
            // match is ignored.
            int index = dataList.indexOf(item);
            if (index < 0) {
                return;
            }
            dataList.set(index, item);
            onChanged(index, 1, null);
        }
    }

    public void removeItem(T item) {
        if (item == null) {
            return;
        }
        synchronized (lock) {
            // Only the first equal row is removed, and it is reported as a single-row removal.
            int index = dataList.indexOf(item);
            if (index < 0) {
                return;
            }
            dataList.remove(index);
            onRemoved(index, 1);
        }
    }

    public void clearItems() {
        synchronized (lock) {
            int size = dataList.size();
            // Returns early so that no zero-length removal is reported.
            if (size <= 0) {
                return;
            }
            dataList.clear();
            onRemoved(0, size);
        }
    }

    public List<T> getItems() {
        return new ArrayList<>(dataList);
    }

    public boolean isListEmpty() {
        return dataList.isEmpty();
    }
}
