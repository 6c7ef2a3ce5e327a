/*
 * Declares two empty marker annotations whose source-only retention means the compiler discards
 * them, so nothing can read them at runtime.
 */
package com.garmetro.didi.global.merchant.business.setting.storage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AudioHelper {

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Flag {
    }

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
