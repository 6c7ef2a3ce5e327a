/*
 * Compares a URL's host against a list of allowed hosts.
 */
package com.didi.soda.web.tools;

import android.net.Uri;

import java.util.List;

/**
 * URL checks of the web client.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** Whether the URL's host is one of the hosts or a subdomain of one. */
    public static boolean matchHost(String url, List<String> hosts) {
        // A URL with no host, such as "mailto:a@b", gives null and never matches.
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null || hosts == null) {
            return false;
        }
        for (String entry : hosts) {
            String allowed = entry.contains("://") ? Uri.parse(entry).getHost() : entry;
            // The leading dot keeps "badshop.example" from matching "shop.example", while
            // "m.shop.example" matches.
            if (allowed != null && (host.equals(allowed) || host.endsWith("." + allowed))) {
                return true;
            }
        }
        return false;
    }
}
