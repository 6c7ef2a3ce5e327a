/*
 * Holds only an empty marker annotation, Type, which is kept in source and dropped after
 * compilation.
 */
package com.garmetro.didi.global.merchant.common.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MerchantHomeErrorTipType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

}
