/*
 * Stand-in for the IM SDK's text helpers: whether a collection holds anything.
 */
package com.didi.beatles.im.utils;

import java.util.Collection;

public final class IMTextUtil {

    private IMTextUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
