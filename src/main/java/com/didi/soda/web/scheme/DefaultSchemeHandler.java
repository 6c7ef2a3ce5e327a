/*
 * Opens links whose scheme is not one the web view loads itself (http, https, about, file,
 * javascript) in whatever app answers an ACTION_VIEW intent. A null URL or one with no scheme also
 * returns false, so the web view loads it.
 */
package com.didi.soda.web.scheme;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Links that are not web pages (sms:, market:, geo:...) open in the app the system picks; web
 * pages are left to the web view.
 */
public class DefaultSchemeHandler implements SchemeHandler {

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme) || "about".equals(scheme)
                || "file".equals(scheme) || "javascript".equals(scheme)) {
            return false;
        }
        try {
            webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (RuntimeException e) {
            // no app takes the link: it is dropped
        }
        // True even when startActivity threw, so the web view does not try to load the link
        // itself.
        return true;
    }
}
