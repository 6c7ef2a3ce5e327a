/*
 * Implements LanguageListProvider, registered through the ServiceProvider annotation, by
 * converting each locale MerchantLocale supports into a language tag, in the same order.
 */
package com.didi.global.merchant.foundation.ability.locale;

import androidx.annotation.NonNull;

import com.didi.foundation.sdk.service.LanguageListProvider;
import com.didi.foundation.sdk.utils.LocaleUtil;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@ServiceProvider
public class SupportedLocaleProvider implements LanguageListProvider {

    @NonNull
    @Override
    public List<String> getSupportedLanguages() {
        List<Locale> locales = MerchantLocale.getInstance().getSupportedLocales();
        // A new list is built on every call.
        List<String> tags = new ArrayList<>();
        for (Locale locale : locales) {
            tags.add(LocaleUtil.toLanguageTag(locale));
        }
        return tags;
    }
}
