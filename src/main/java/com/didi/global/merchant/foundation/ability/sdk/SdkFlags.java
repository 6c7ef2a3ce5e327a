/*
 * Service-provider feature config, registered through its annotation, whose isEnabled always
 * reports false.
 */
package com.didi.global.merchant.foundation.ability.sdk;

import com.didi.foundation.sdk.app.SdkFeatureConfig;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider
public class SdkFlags extends SdkFeatureConfig {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
