/*
 * Callback with a single no-argument method for signalling login completion.
 */
package com.didi.unifylogin.callback;

public interface LoginCallback {
    void onCallback();
}
