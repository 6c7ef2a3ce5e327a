/*
 * Stand-in for the hybrid SDK: answers a JS call (its first argument goes back to the page).
 */
package com.didi.onehybrid.jsbridge;

public interface CallbackFunction {

    void onCallBack(Object... args);
}
