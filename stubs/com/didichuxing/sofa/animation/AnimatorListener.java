package com.didichuxing.sofa.animation;

import android.view.View;

/**
 * Stand-in for the sofa animation library (not served by any registry): hears an animation start
 * and end.
 */
public interface AnimatorListener {
    void onAnimationStart(Animator animator, View view);

    void onAnimationEnd(Animator animator, View view);
}
