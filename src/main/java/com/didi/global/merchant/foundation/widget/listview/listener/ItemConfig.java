package com.didi.global.merchant.foundation.widget.listview.listener;

import androidx.annotation.NonNull;

import com.didi.app.nova.support.view.recyclerview.decoration.ItemDecorator;
import com.didi.global.merchant.foundation.widget.listview.DragViewHolder;

/**
 * Describes one item type: its holder, its decorator, and which data it accepts, by class plus an
 * extra check.
 */
public interface ItemConfig<T> {

    /**
     * create an ItemHolder to manager data and widget
     *
     * @return An ItemHolder {@link DragViewHolder}
     */
    DragViewHolder createItemHolder();

    /**
     * item decorator for this item type
     *
     * @return An item insets manager {@link ItemDecorator}
     */
    ItemDecorator bindItemDecorator();

    /**
     * binding data type {@link Class}
     *
     * @return Class {@link Class}
     */
    @NonNull
    Class<? extends T> bindDataType();

    /**
     * extra condition to check that the item can be bound
     *
     * @param data data of position that will to binding
     * @return if return true will binding item
     */
    boolean extraCanBindCondition(T data);
}
