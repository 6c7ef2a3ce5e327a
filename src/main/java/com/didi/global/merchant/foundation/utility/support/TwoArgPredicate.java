/*
 * Generic boolean test on two values, the two-argument counterpart of ValuePredicate.
 */
package com.didi.global.merchant.foundation.utility.support;

public interface TwoArgPredicate<T1, T2> {
    boolean func(T1 value1, T2 value2);
}
