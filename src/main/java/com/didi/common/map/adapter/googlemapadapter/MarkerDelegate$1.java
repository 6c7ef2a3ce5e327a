package com.didi.common.map.adapter.googlemapadapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Forwards animator start and end to the delegate's current animationListener. Nothing happens
 * while it is null.
 */
class MarkerDelegate$1 extends AnimatorListenerAdapter {

    final MarkerDelegate this$0;

    MarkerDelegate$1(MarkerDelegate this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this$0.animationListener != null) {
            this$0.animationListener.onAnimationStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this$0.animationListener != null) {
            this$0.animationListener.onAnimationEnd();
        }
    }
}
