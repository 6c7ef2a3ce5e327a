/*
 * Holds one section's items and turns section-local change reports into adapter notifications.
 * Each callback adds the section's current offset from adapter.offsetOf, so the sections before it
 * must already have their final sizes when it runs. Being a ListUpdateCallback, it can also take a
 * DiffUtil result.
 */
package com.didi.app.nova.support.view.recyclerview.data;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a NovaRecyclerAdapter's items. Subclasses change {@link #dataList} and report
 * each change through the ListUpdateCallback methods, which reach the adapter at the section's
 * place.
 */
public abstract class DataList<T> implements ListUpdateCallback {

    protected List<T> dataList;
    /**
     * Every notification goes to this adapter, which must also hold this section.
     */
    private final NovaRecyclerAdapter adapter;

    public DataList(NovaRecyclerAdapter adapter) {
        this(adapter, new ArrayList<>());
    }

    public DataList(NovaRecyclerAdapter adapter, List<T> list) {
        this.adapter = adapter;
        this.dataList = list;
    }

    public int size() {
        return dataList.size();
    }

    public T getItem(int index) {
        return dataList.get(index);
    }

    @Override
    public void onInserted(int position, int count) {
        // With sections of 3 and 5, an insert at 2 in the second becomes adapter position 5.
        adapter.notifyItemRangeInserted(adapter.offsetOf(this) + position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(adapter.offsetOf(this) + position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        int offset = adapter.offsetOf(this);
        adapter.notifyItemMoved(offset + fromPosition, offset + toPosition);
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object payload) {
        adapter.notifyItemRangeChanged(adapter.offsetOf(this) + position, count, payload);
    }

    /** Moves an item within this section, as a drag does. */
    public void move(int fromPosition, int toPosition) {
        // Remove, then insert at the target index: [a, b, c] with move(0, 2) gives [b, c, a],
        // matching notifyItemMoved.
        dataList.add(toPosition, dataList.remove(fromPosition));
        onMoved(fromPosition, toPosition);
    }
}
