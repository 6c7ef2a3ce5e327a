/*
 * Content checks for items already judged the same; a null payload means no partial change is
 * described.
 */
package com.didi.app.nova.support.view.recyclerview.diff;

import androidx.annotation.Nullable;

/**
 * Tells whether two versions of an item show the same, and what changed if not.
 */
public interface ContentComparator<T> {
    boolean areContentsTheSame(T oldItem, T newItem);

    @Nullable
    Object getChangePayload(T oldItem, T newItem);
}
