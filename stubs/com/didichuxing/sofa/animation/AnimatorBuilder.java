package com.didichuxing.sofa.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Stand-in for the sofa animation library (not served by any registry): builds a translation
 * animation of a view.
 */
public final class AnimatorBuilder {
    private final View view;
    private float fromY;
    private float toY;
    private long duration;
    private AnimatorListener listener;

    private AnimatorBuilder(View view) {
        this.view = view;
    }

    public static AnimatorBuilder with(View view) {
        return new AnimatorBuilder(view);
    }

    public AnimatorBuilder translationY(float from, float to) {
        fromY = from;
        toY = to;
        return this;
    }

    public AnimatorBuilder duration(long millis) {
        duration = millis;
        return this;
    }

    public AnimatorBuilder listener(AnimatorListener animatorListener) {
        listener = animatorListener;
        return this;
    }

    public Animator build() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromY, toY);
        animator.setDuration(duration);
        return new Animator(view, animator, listener);
    }
}
