/*
 * Groups four empty annotation types with source retention. They leave no trace at runtime and, as
 * declared, restrict no values.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic.detail.consts;

import android.annotation.SuppressLint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 经营大图常量类
 */
@SuppressLint("HideUtilityClassConstructor")
public class PicConsts {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PicType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PicStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadStep {
    }
}
