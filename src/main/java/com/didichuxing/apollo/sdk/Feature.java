/*
 * Wraps the toggle found at lookup time and asks that toggle each time isOn is called.
 */
package com.didichuxing.apollo.sdk;

/**
 * A feature switch: on when its toggle allows it.
 */
public class Feature {

    private final IToggle toggle;

    Feature(IToggle toggle) {
        this.toggle = toggle;
    }

    public boolean isOn() {
        return toggle.allow();
    }
}
