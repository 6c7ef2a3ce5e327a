/*
 * A LinearLayoutManager whose smoothScrollToPosition starts a set LinearSmoothScroller at the
 * target, and falls back to the default when none is set.
 */
package com.didi.app.nova.support.view.recyclerview.view.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout whose smooth scrolls use the given scroller (e.g. one that snaps the target to
 * the top).
 */
public class NovaLinearLayoutManager extends LinearLayoutManager {
    private LinearSmoothScroller smoothScroller;

    public NovaLinearLayoutManager(Context context) {
        super(context);
    }

    public NovaLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSmoothScroller(LinearSmoothScroller scroller) {
        // Null restores the default smooth scroll.
        smoothScroller = scroller;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (smoothScroller == null) {
            super.smoothScrollToPosition(recyclerView, state, position);
            return;
        }
        // One scroller instance is reused for every smooth scroll, with its target replaced on
        // each call.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
