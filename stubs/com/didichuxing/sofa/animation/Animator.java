package com.didichuxing.sofa.animation;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Stand-in for the sofa animation library (not served by any registry): one animation of a view,
 * run by an ObjectAnimator.
 */
public class Animator {
    private final ObjectAnimator animator;

    Animator(View view, ObjectAnimator animator, AnimatorListener listener) {
        this.animator = animator;
        if (listener != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(android.animation.Animator animation) {
                    listener.onAnimationStart(Animator.this, view);
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    listener.onAnimationEnd(Animator.this, view);
                }
            });
        }
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }

    public boolean isRunning() {
        return animator.isRunning();
    }
}
