package com.didi.common.map.adapter.googlemapadapter;

import android.animation.ValueAnimator;

class MarkerDelegate$2 implements ValueAnimator.AnimatorUpdateListener {
    final MarkerDelegate this$0;
    final ValueAnimator val$alphaAnimator;

    MarkerDelegate$2(MarkerDelegate this$0, ValueAnimator valueAnimator) {
        this.this$0 = this$0;
        this.val$alphaAnimator = valueAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Applies the animated alpha while the marker exists. Once the marker has been removed,
        // this cancels the animator and detaches this listener.
        if (this$0.marker != null) {
            this$0.marker.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
        } else if (this.val$alphaAnimator != null && this.val$alphaAnimator.isRunning()) {
            this.val$alphaAnimator.cancel();
            this.val$alphaAnimator.removeUpdateListener(this);
        }
    }
}
