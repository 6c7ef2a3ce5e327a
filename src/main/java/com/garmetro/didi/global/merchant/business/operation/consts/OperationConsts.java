/*
 * Holds operation constants, currently just TypeTime, a memberless annotation kept only in source.
 */
package com.garmetro.didi.global.merchant.business.operation.consts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class OperationConsts {

    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeTime {
    }

}
