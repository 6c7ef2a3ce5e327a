/*
 * Stand-in for the maker's utility library (com.didi.sdk.util.collection), which no registry
 * serves.
 */
package com.didi.sdk.util.collection;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
