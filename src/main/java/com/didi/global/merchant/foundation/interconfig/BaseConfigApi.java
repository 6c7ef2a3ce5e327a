package com.didi.global.merchant.foundation.interconfig;

/**
 * Region, country and language settings, supplied through ServiceLoader by BaseConfigService.
 */
public interface BaseConfigApi {

    boolean isEnabled();

    String getRegion();

    String getCountryCode();

    String getLanguage();
}
