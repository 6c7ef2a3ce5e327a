package com.didi.common.map.adapter.googlemapadapter;

import android.animation.ValueAnimator;

class MarkerDelegate$4 implements ValueAnimator.AnimatorUpdateListener {
    final MarkerDelegate this$0;
    final ValueAnimator val$rotateAnimator;

    MarkerDelegate$4(MarkerDelegate this$0, ValueAnimator valueAnimator) {
        this.this$0 = this$0;
        this.val$rotateAnimator = valueAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Applies the animated rotation in degrees while the marker exists. After removal the
        // animator is cancelled and this listener detached.
        if (this$0.marker != null) {
            this$0.marker.setRotation(((Float) animation.getAnimatedValue()).floatValue());
        } else if (this.val$rotateAnimator != null && this.val$rotateAnimator.isRunning()) {
            this.val$rotateAnimator.cancel();
            this.val$rotateAnimator.removeUpdateListener(this);
        }
    }
}
