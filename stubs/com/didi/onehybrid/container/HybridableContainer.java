/*
 * Stand-in for the hybrid SDK: the page that holds a web view, as its JS bridges see it.
 */
package com.didi.onehybrid.container;

import android.app.Activity;

public interface HybridableContainer {

    Activity getActivity();

    UpdateUIHandler getUpdateUIHandler();

    FusionWebView getWebView();
}
