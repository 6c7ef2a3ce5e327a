/*
 * Neither call carries the marker, so a listener knows which animation fired only through the
 * marker it was given to.
 */
package com.didi.common.map.model.animation;

/**
 * Told when a marker animation starts and ends (MarkerDelegate forwards its animator's events).
 */
public interface AnimationListener {

    void onAnimationStart();

    void onAnimationEnd();
}
