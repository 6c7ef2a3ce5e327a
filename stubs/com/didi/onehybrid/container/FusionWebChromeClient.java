/*
 * Stand-in for the hybrid SDK: the chrome client of its web view; the old file chooser entry is
 * left to subclasses.
 */
package com.didi.onehybrid.container;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

public class FusionWebChromeClient extends WebChromeClient {

    protected final FusionWebView webView;

    public FusionWebChromeClient(FusionWebView webView) {
        this.webView = webView;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        valueCallback.onReceiveValue(null);
    }
}
