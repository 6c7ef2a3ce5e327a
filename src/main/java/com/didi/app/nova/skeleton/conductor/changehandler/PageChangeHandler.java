/*
 * Default change handler: attaches the incoming view to the container, then detaches the outgoing
 * one. That happens at once, or, when animation is enabled, after the incoming view has faded from
 * transparent to opaque over 200 ms.
 */
package com.didi.app.nova.skeleton.conductor.changehandler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.conductor.ControllerChangeHandler;

/**
 * The page change: the new view goes on top, the old one leaves (on a push only if
 * removesFromViewOnPush). With animation the new view fades in first.
 */
public class PageChangeHandler extends ControllerChangeHandler {

    private static final long ANIMATION_DURATION = 200;

    private final boolean removesFromViewOnPush;
    /**
     * Off unless enableAnimation is called; nothing turns it back off.
     */
    private boolean animate;

    public PageChangeHandler() {
        this(true);
    }

    public PageChangeHandler(boolean removesFromViewOnPush) {
        this.removesFromViewOnPush = removesFromViewOnPush;
    }

    public void enableAnimation() {
        animate = true;
    }

    @Override
    public boolean removesFromViewOnPush() {
        return removesFromViewOnPush;
    }

    @Override
    public void performChange(@NonNull ViewGroup container, @Nullable View from, @Nullable View to, boolean isPush) {
        // Example: a push with removesFromViewOnPush false leaves from in place, while any pop
        // with a distinct from removes it.
        boolean removeFrom = from != null && from != to && (!isPush || removesFromViewOnPush);
        if (to != null) {
            if (to.getParent() != container) {
                if (to.getParent() instanceof ViewGroup) {
                    ((ViewGroup) to.getParent()).removeView(to);
                }
                // A popped-back view goes under the one leaving; a pushed view on top.
                if (!isPush && from != null && from.getParent() == container) {
                    container.addView(to, container.indexOfChild(from));
                } else {
                    container.addView(to);
                }
            }
        }
        // Popping the last page (to null) never animates; from goes immediately.
        if (!animate || to == null) {
            if (removeFrom) {
                container.removeView(from);
            }
            return;
        }
        to.setAlpha(0f);
        to.animate().alpha(1f).setDuration(ANIMATION_DURATION).withEndAction(() -> {
            if (removeFrom) {
                container.removeView(from);
            }
        }).start();
    }
}
