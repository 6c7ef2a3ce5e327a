/*
 * Holds the Platform marker annotation, kept only in source, for share-platform string parameters.
 */
package com.didi.global.merchant.foundation.ability.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MerchantShareConst {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Platform {}
}
