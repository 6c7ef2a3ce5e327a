/*
 * Holds store-info constants: an empty annotation type, kept only at source level, for marking a
 * store information category.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail.consts;

import android.annotation.SuppressLint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint("HideUtilityClassConstructor")
public class StoreConsts {

    /**
     * 商店信息类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeCategory {

    }
}
