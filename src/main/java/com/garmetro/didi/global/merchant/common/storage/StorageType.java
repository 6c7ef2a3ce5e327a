/*
 * Integer scope constants for MerchantStorageManager. The source-retained IntDef lets lint flag
 * other values passed to annotated parameters.
 */
package com.garmetro.didi.global.merchant.common.storage;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StorageType {

    // 全局
    public static final int UW = 0;

    // 账号
    public static final int USER = 1;

    // 门店
    public static final int SHOP = 2;

    @IntDef({UW, USER, SHOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{}

}
