/*
 * Converts between language tags and Locale objects through LocaleListCompat.
 */
package com.didi.foundation.sdk.utils;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public class LocaleUtil {
    public static Locale toLocale(String locale){
        // Only the first tag is kept, so "en-US,fr-FR" yields en_US.
        return LocaleListCompat.forLanguageTags(locale).get(0);
    }

    public static String toLanguageTag(Locale locale){
        return LocaleListCompat.create(locale).toLanguageTags();
    }
}
