/*
 * Treats a null collection the same as an empty one.
 */
package com.didi.common.map.collection;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

}
