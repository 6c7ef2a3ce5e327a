/*
 * A grid whose span sizes come from the attached NovaRecyclerAdapter's binder column counts, and
 * whose smooth scrolls use a set scroller if there is one. The span count starts at 1 and is not
 * taken from the adapter, so callers set it, for example to the adapter's getSpanCount.
 */
package com.didi.app.nova.support.view.recyclerview.view.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.app.nova.support.view.recyclerview.adapter.NovaRecyclerAdapter;

/**
 * A grid where each item takes the share of a row its binder's column count gives; smooth
 * scrolls use the given scroller.
 */
public class NovaGridLayoutManager extends GridLayoutManager {
    private LinearSmoothScroller smoothScroller;
    /**
     * Refreshed on adapter changes and when attached, for the span lookup to read.
     */
    private RecyclerView.Adapter adapter;

    public NovaGridLayoutManager(Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Capped at the span count, so while the span count is still 1 every item takes
                // the whole row; other adapters give 1.
                return adapter instanceof NovaRecyclerAdapter
                        ? Math.min(getSpanCount(), ((NovaRecyclerAdapter) adapter).getSpanSize(position)) : 1;
            }
        });
    }

    public void setSmoothScroller(LinearSmoothScroller scroller) {
        smoothScroller = scroller;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        adapter = newAdapter;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        adapter = view.getAdapter();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (smoothScroller == null) {
            super.smoothScrollToPosition(recyclerView, state, position);
            return;
        }
        // The same scroller is retargeted and restarted each time.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
