/*
 * Read-only view of locale settings: the locales the environment supports, the current locale tag,
 * and the default tag, language and region codes.
 */
package com.didi.foundation.sdk.service;

import java.util.ArrayList;

public interface LocaleData {

    /**
     * 当前环境支持的语言列表
     */
    ArrayList<String> getSupportedLocales();

    /**
     * 当前的Locale Tag
     */
    String getCurrentLocaleTag();

    /**
     * 当前环境的默认Locale Tag
     */
    String getDefaultLocaleTag();

    /**
     * 当前环境的默认language_code
     */
    String getDefaultLanguage();

    /**
     * 当前环境的默认region_code
     */
    String getDefaultCountry();
}
