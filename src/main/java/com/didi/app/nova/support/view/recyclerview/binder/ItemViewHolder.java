/*
 * A RecyclerView holder whose drag directions the NovaRecyclerView drag callback reads.
 */
package com.didi.app.nova.support.view.recyclerview.binder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one item of type {@code T}.
 */
public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    /** The directions the item may be dragged in (the NovaRecyclerView drag bits); none by default. */
    public int getDragDirections() {
        // The bits are 1 up, 2 down, 4 left and 8 right, so 3 allows up and down.
        return 0;
    }
}
