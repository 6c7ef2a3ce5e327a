/*
 * Apollo calls this synchronously after refresh() and after setToggle.
 */
package com.didichuxing.apollo.sdk;

/**
 * Told when the toggles have been (re)loaded or changed.
 */
public interface OnToggleStateChangeListener {

    void onStateChanged();
}
