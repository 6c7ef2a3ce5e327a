/*
 * Turns a hyphenated tag such as "pt-BR" into a Locale; any other segment count, e.g.
 * "zh-Hans-CN", keeps only the language.
 */
package com.didi.localization.locale;

import java.util.Locale;

public class LocaleParser {
    public static boolean enabled = false;

    public static Locale parseLocale(String str) {
        String[] localeInfo = str.split("-");
        if (localeInfo.length == 2) {
            return new Locale(localeInfo[0], localeInfo[1]);
        } else {
            return new Locale(localeInfo[0], "");
        }
    }
}
