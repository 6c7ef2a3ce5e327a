/*
 * Builds the law (terms) URL shown on the login screen.
 */
package com.garmetro.didi.global.merchant.business.account.login;

import android.net.Uri;
import android.text.TextUtils;

import com.didi.global.merchant.foundation.ability.locale.MerchantLocale;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;

public final class LoginUrls {

    public static String buildLawUrl(String country) {
        String lawUrl;
        // selectByBrand passes null as the parameter and picks either the country-aware builder or
        // the fixed default URL.
        lawUrl = ConditionalFuncUtils.selectByBrand(null, o -> buildLawUrlForCountry(country, o), LoginUrls::buildDefaultLawUrl);

        return lawUrl;
    }

    /**
     * lang always gets the current locale tag; location_country is added only for a non-empty
     * country, so the null from buildLoginConfig leaves it out.
     */
    private static String buildLawUrlForCountry(String country, Object param) {
        Uri.Builder builder = Uri.parse("https://legal.example/merchant/terms/index.html")
                .buildUpon()
                .appendQueryParameter("lang", MerchantLocale.getInstance().getCurrentLocaleTag());
        if (!TextUtils.isEmpty(country)) {
            builder.appendQueryParameter("location_country", country);
        }

        return builder.build().toString();
    }

    private static String buildDefaultLawUrl(Object param) {
        return "https://legal-alt.example/merchant/terms/index.html";
    }

}
