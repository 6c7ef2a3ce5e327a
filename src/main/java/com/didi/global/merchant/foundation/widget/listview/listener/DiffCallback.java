/*
 * Item comparison hooks for list diffing: whether contents are equal, and an optional payload
 * describing the change.
 */
package com.didi.global.merchant.foundation.widget.listview.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DiffCallback<T> {
    /**
     * 是否可以刷新
     */
    boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);

    /**
     * item 变化时的 payload, 可为 null
     */
    @Nullable
    Object getChangePayload(@NonNull T oldItem, @NonNull T newItem);
}
