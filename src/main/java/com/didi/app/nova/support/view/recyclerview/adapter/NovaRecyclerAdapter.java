/*
 * Joins DataList sections into one run of adapter positions, each section's items following the
 * previous section's. Positions are resolved by walking the sections and subtracting their sizes.
 * An item's view type is the index of the first binder whose class and extra condition accept it,
 * and that binder creates and binds its holder. Grid span sizes come from the binders' column
 * counts.
 */
package com.didi.app.nova.support.view.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.app.nova.support.view.recyclerview.binder.ItemBinder;
import com.didi.app.nova.support.view.recyclerview.binder.ItemViewHolder;
import com.didi.app.nova.support.view.recyclerview.data.DataList;
import com.didi.app.nova.support.view.recyclerview.data.DataListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows sections of items (DataLists, one after another), each item by the first registered
 * binder that takes its class. With one binder and setItems it is a plain list adapter.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class NovaRecyclerAdapter<T, B extends ItemBinder> extends RecyclerView.Adapter<ItemViewHolder> {

    // Order matters: a binder's index is its view type, and earlier binders win.
    private final List<ItemBinder> binders = new ArrayList<>();
    private final List<DataList> sections = new ArrayList<>();
    private DataListManager<T> items;

    public NovaRecyclerAdapter() {
    }

    public NovaRecyclerAdapter(B binder) {
        registerBinder(binder);
    }

    public void registerBinder(ItemBinder binder) {
        binders.add(binder);
    }

    public void addDataManager(DataList section) {
        sections.add(section);
        notifyDataSetChanged();
    }

    public void addDataManagers(List<? extends DataList> list) {
        sections.addAll(list);
        notifyDataSetChanged();
    }

    /** The items of the adapter's own section. */
    public void setItems(List<T> list) {
        if (items == null) {
            // The adapter's own section is made on the first call and appended after whatever
            // sections exist then.
            items = new DataListManager<>(this, new ArrayList<>());
            addDataManager(items);
        }
        items.setData(list);
    }

    /** The grid's span: a row fits each binder's column count. */
    public int getSpanCount() {
        int span = 1;
        for (ItemBinder binder : binders) {
            // Least common multiple of all column counts: binders with 2 and 3 columns give 6.
            span = lcm(span, Math.max(1, binder.getColumnCount()));
        }
        return span;
    }

    public int getSpanSize(int position) {
        ItemBinder binder = getBinder(position);
        // Each item takes its binder's share of the span: a 2-column item in a span of 6 takes 3.
        return binder == null ? getSpanCount() : getSpanCount() / Math.max(1, binder.getColumnCount());
    }

    /** Where {@code section} starts among the items. */
    public int offsetOf(DataList section) {
        // Sums the sizes of the sections before it; with sections of 3 and 5, the second starts at
        // 3.
        int offset = 0;
        for (DataList s : sections) {
            if (s == section) {
                return offset;
            }
            offset += s.size();
        }
        return offset;
    }

    public Object getItem(int position) {
        for (DataList s : sections) {
            // With sections of 2 and 3, position 3 passes the first (leaving 1) and is item 1 of
            // the second.
            if (position < s.size()) {
                return s.getItem(position);
            }
            position -= s.size();
        }
        throw new IndexOutOfBoundsException("no item at " + position);
    }

    /** The position of the first item equal to {@code item}, or -1. */
    public int positionOf(Object item) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).equals(item)) {
                return i;
            }
        }
        return -1;
    }

    public ItemBinder getBinder(int position) {
        int type = getItemViewType(position);
        return type < 0 ? null : binders.get(type);
    }

    /** Moves an item within its section; false across sections. */
    public boolean move(int from, int to) {
        int offset = 0;
        for (DataList s : sections) {
            if (from >= offset && from < offset + s.size()) {
                // Both ends must lie in the same section; otherwise nothing moves and the false
                // goes back to the drag callback.
                if (to < offset || to >= offset + s.size()) {
                    return false;
                }
                s.move(from - offset, to - offset);
                return true;
            }
            offset += s.size();
        }
        return false;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (DataList s : sections) {
            count += s.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        for (int i = 0; i < binders.size(); i++) {
            ItemBinder binder = binders.get(i);
            // Register more specific binders, ones whose extraCanBindCondition narrows a class,
            // before general ones for the same class.
            if (binder.bindDataType().isInstance(item) && binder.extraCanBindCondition(item)) {
                return i;
            }
        }
        // An item that no binder accepts fails here, and so do getBinder, getSpanSize and binding
        // for it.
        throw new IllegalStateException("no binder for " + item.getClass().getName());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).create(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The binder is looked up again from the position, so it is the one whose index was this
        // holder's view type.
        binders.get(getItemViewType(position)).bind(holder, getItem(position));
    }

    private static int lcm(int a, int b) {
        int x = a;
        int y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        // Euclid's algorithm leaves the greatest common divisor in x, and dividing before
        // multiplying keeps the product smaller: lcm(4, 6) = 4 / 2 * 6 = 12.
        return a / x * b;
    }
}
