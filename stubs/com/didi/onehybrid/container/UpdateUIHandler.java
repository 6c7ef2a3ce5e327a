/*
 * Stand-in for the hybrid SDK: what a JS bridge asks the page to change (an action and its
 * arguments).
 */
package com.didi.onehybrid.container;

public interface UpdateUIHandler {

    void updateUI(String action, Object... params);
}
