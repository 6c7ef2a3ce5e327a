/*
 * Generic boolean test on one value of type T, usable as a lambda target.
 */
package com.didi.global.merchant.foundation.utility.support;

public interface ValuePredicate<T> {
    boolean func(T value);
}
