/*
 * Feeds DiffUtil from two lists by index: identity is equals on the old item, while content and
 * payload go to the subclass's ContentComparator methods.
 */
package com.didi.app.nova.support.view.recyclerview.diff;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares an old and a new list for DiffUtil: equal items are the same item; their contents
 * are compared by the subclass.
 */
public abstract class ListDiffCallback<T> extends DiffUtil.Callback implements ContentComparator<T> {
    /**
     * Held by reference, not copied, so neither list may change while a diff reads them.
     */
    private final List<T> oldList;
    private final List<T> newList;

    public ListDiffCallback(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = oldList.get(oldItemPosition);
        // A null old item never counts as the same item as any new one.
        return oldItem != null && oldItem.equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this only for pairs that areItemsTheSame accepted.
        return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return getChangePayload(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
