/*
 * Stand-in for the hybrid SDK: which resources its web view may answer from the cache, by file
 * extension.
 */
package com.didi.onehybrid.resource;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FusionResourceManager {

    public static final Set<String> CACHEABLE_EXTENSIONS = new CopyOnWriteArraySet<>(
            java.util.Arrays.asList("html", "js", "css", "png", "jpg", "jpeg", "gif", "webp", "svg", "woff"));

    private FusionResourceManager() {
    }

    public static boolean isCacheable(String url) {
        String path = android.net.Uri.parse(url).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot >= 0 && CACHEABLE_EXTENSIONS.contains(path.substring(dot + 1).toLowerCase(java.util.Locale.ROOT));
    }
}
