/*
 * Declares a source-retention marker annotation with no members, nested in an interface.
 */
package com.garmetro.didi.global.merchant.business.account.shop.tts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MerchantTtsType {
    @Retention(RetentionPolicy.SOURCE)
    @interface ShopTtsType {
    }
}
