/*
 * Lets the content child be pulled down to reveal a refresh view above it. onInterceptTouchEvent
 * takes over the gesture once the finger has moved down past the touch slop while the content
 * cannot scroll up. onTouchEvent then moves both views through moveTo and, on release, either
 * holds them at the refresh view's height and calls the listener or moves them back. A refresh
 * lasts until finishRefresh, and both views move by translation only.
 */
package com.didi.app.nova.support.view.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull the content down from its top to refresh: the refresh view shows above it, and a pull
 * past that view's height starts a refresh until finishRefresh.
 */
public class NovaPullRefreshLayout extends FrameLayout {

    private View refreshView;
    private PullRefreshListener listener;
    /**
     * Set by a release past refreshHeight and cleared by finishRefresh; while it is set,
     * onInterceptTouchEvent takes no touches.
     */
    private boolean refreshing;
    /**
     * Y of the last ACTION_DOWN; pull distances are measured from here, so the slop already
     * crossed counts toward the pull.
     */
    private float downY;
    private boolean pulling;
    /**
     * Current offset of both views in pixels, as last given to moveTo.
     */
    private int pulled;
    private final int touchSlop;

    public NovaPullRefreshLayout(Context context) {
        this(context, null);
    }

    public NovaPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The view shown above the content while pulled and refreshing. */
    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        // Index 0 draws it beneath the other children, and content() skips it by identity; only
        // width and height are kept from params, in a new FrameLayout LayoutParams.
        addView(view, 0, new LayoutParams(params.width, params.height));
        view.setVisibility(GONE);
    }

    public void setPullRefreshListener(PullRefreshListener listener) {
        this.listener = listener;
    }


    /** Ends a refresh and puts the content back. */
    public void finishRefresh() {
        if (refreshView == null) {
            return;
        }
        // onComplete only when a refresh was running, while onReset always follows the move back.
        if (refreshView instanceof RefreshHeader && refreshing) {
            ((RefreshHeader) refreshView).onComplete(true);
        }
        refreshing = false;
        moveTo(0);
        if (refreshView instanceof RefreshHeader) {
            ((RefreshHeader) refreshView).onReset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshView == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Upward moves and moves within the slop leave pulling false, so the content keeps
                // them; once it is true, the rest of the gesture comes to onTouchEvent.
                if (ev.getY() - downY > touchSlop && !contentCanScrollUp()) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, never below 0: a finger 300px below downY gives pulled
                // 150.
                moveTo(Math.max(0, (int) ((ev.getY() - downY) / 2)));
                if (refreshView instanceof RefreshHeader) {
                    ((RefreshHeader) refreshView).onPull(false, pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (refreshView instanceof RefreshHeader) {
                    ((RefreshHeader) refreshView).onRelease();
                }
                // A release at or past the refresh height refreshes; with a height of 120 and
                // pulled at 130, the views are held at 120.
                if (pulled >= refreshHeight()) {
                    refreshing = true;
                    moveTo(refreshHeight());
                    if (refreshView instanceof RefreshHeader) {
                        ((RefreshHeader) refreshView).onRefreshing();
                    }
                    if (listener != null) {
                        listener.onPullToRefresh();
                    }
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private int refreshHeight() {
        int height = refreshView.getLayoutParams().height;
        // A positive layout height wins; otherwise the measured height is used, at least 1, so a
        // release with pulled 0 never counts as reaching it.
        return height > 0 ? height : Math.max(1, refreshView.getMeasuredHeight());
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != refreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean contentCanScrollUp() {
        View content = content();
        return content != null && content.canScrollVertically(-1);
    }

    private void moveTo(int distance) {
        pulled = distance;
        refreshView.setVisibility(distance > 0 ? VISIBLE : GONE);
        // The refresh view's bottom follows the content's top: at distance 0 it sits a full height
        // above and is gone.
        refreshView.setTranslationY(distance - refreshHeight());
        View content = content();
        if (content != null) {
            content.setTranslationY(distance);
        }
        if (listener != null) {
            listener.onMoveRefreshView(distance);
            listener.onMoveTargetView(distance);
        }
    }
}
