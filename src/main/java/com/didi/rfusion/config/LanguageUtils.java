/*
 * Returns the language code of the locale held by RFusionContext, or an empty string when no
 * locale is set.
 */
package com.didi.rfusion.config;

import com.didi.rfusion.RFusionContext;

import java.util.Locale;

public class LanguageUtils {

    public static String currentLanguage() {
        Locale locale = RFusionContext.getLocale();
        if (locale != null) {
            return locale.getLanguage();
        }

        return "";
    }

}
