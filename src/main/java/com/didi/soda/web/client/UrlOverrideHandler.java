/*
 * A single-method hook for a web view's link loads, with the same contract as
 * WebViewClient.shouldOverrideUrlLoading.
 */
package com.didi.soda.web.client;

import android.webkit.WebView;

/**
 * Takes over a link a page opens (a phone number, an app link...): true when it handled it and the
 * web view should not load it.
 */
public interface UrlOverrideHandler {

    boolean shouldOverrideUrlLoading(WebView webView, String url);
}
