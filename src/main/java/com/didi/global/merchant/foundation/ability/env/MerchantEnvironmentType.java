/*
 * Holds a source-retention annotation type that the Environment type field's doc refers to.
 */
package com.didi.global.merchant.foundation.ability.env;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MerchantEnvironmentType {
    @Retention(RetentionPolicy.SOURCE)
    @interface MerchantEnvType {}
}
