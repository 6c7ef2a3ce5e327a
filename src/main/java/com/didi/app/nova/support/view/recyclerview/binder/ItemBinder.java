/*
 * For one item class, supplies the holder creation and binding that NovaRecyclerAdapter delegates
 * to. It also gives the column count used for grid spans and the decorators NovaRecyclerView draws
 * for its items. startDrag goes through the NovaRecyclerView set as drag host.
 */
package com.didi.app.nova.support.view.recyclerview.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator;
import com.didi.app.nova.support.view.recyclerview.view.NovaRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of one data class in a NovaRecyclerAdapter: makes their holders, binds them,
 * and names the decorators and the columns they take.
 */
public abstract class ItemBinder<T, VH extends ItemViewHolder<T>> {

    private final List<ItemDecorator> decorators = new ArrayList<>();
    /**
     * Null until setItemDragListener; startDrag does nothing while it is null.
     */
    private NovaRecyclerView dragHost;

    public ItemBinder() {
    }

    public ItemBinder(ItemDecorator decorator) {
        addDecorator(decorator);
    }

    public abstract VH create(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(VH holder, T item);

    /** The class of the items this binder shows. */
    public abstract Class<? extends T> bindDataType();

    /** A further check that an item of the class is this binder's. */
    public boolean extraCanBindCondition(T data) {
        // Checked only after the item passes bindDataType, so data is already of that class.
        return true;
    }

    /** How many of these items share a row of a grid. */
    public int getColumnCount() {
        return 1;
    }

    public void addDecorator(ItemDecorator decorator) {
        // Null decorators are skipped so the draw loops never meet one.
        if (decorator != null) {
            decorators.add(decorator);
        }
    }

    public List<ItemDecorator> getDecorators() {
        // The live list, not a copy.
        return decorators;
    }

    /** The list that {@link #startDrag} drags items in. */
    public void setItemDragListener(NovaRecyclerView recyclerView) {
        dragHost = recyclerView;
    }

    protected void startDrag(VH holder) {
        if (dragHost != null) {
            dragHost.startDrag(holder);
        }
    }
}
