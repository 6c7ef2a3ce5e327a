/*
 * Picks one of several caller-supplied functions and applies it to a single parameter, choosing by
 * the environment switch, by the brand from AppUtils.getBrand, or by a code read from
 * BaseConfigService. Only the chosen function is invoked, so the others never run and may be
 * costly or have side effects.
 */
package com.didi.global.merchant.foundation.utility.utils;

import android.text.TextUtils;

import com.didi.global.merchant.foundation.interconfig.BaseConfigService;

public class ConditionalFuncUtils {

    public static <Return, Param> Return selectByEnv(Param param,
                                                     FuncUtils.Func1<Return, Param> mdmProvider,
                                                     FuncUtils.Func1<Return, Param> commonProvider) {
        // isEnabled always returns true, so mdmProvider is the one applied.
        if (AppUtils.isEnabled()) {
            return mdmProvider.apply(param);
        }
        return commonProvider.apply(param);
    }

    public static <Return, Param> Return selectByBrand(Param param,
                                                       FuncUtils.Func1<Return, Param> defaultProvider,
                                                       FuncUtils.Func1<Return, Param> brand99Provider) {
        // getBrand as shown returns BRAND_DIDI, which falls through to defaultProvider.
        switch (AppUtils.getBrand()) {
            case AppUtils.MerchantBrand.BRAND_99:
                return brand99Provider.apply(param);

            case AppUtils.MerchantBrand.BRAND_DIDI: // 继续向下走,以减少默认逻辑
            default:
                return defaultProvider.apply(param);
        }
    }


    public static <Return, Param> Return selectByCountry(Param param,
                                                         FuncUtils.Func1<Return, Param> defaultProvider,
                                                         FuncUtils.Func1<Return, Param> jpProvider,
                                                         FuncUtils.Func1<Return, Param> brProvider) {
        // The getLanguage value is matched case-sensitively against the BR, JP and MX constants:
        // "JP" selects jpProvider, while "jp" goes to defaultProvider.
        String countryCode = BaseConfigService.getInstance().getLanguage();
        // Checked before the switch because a switch on a null String throws NullPointerException;
        // null and empty both get the default.
        if (TextUtils.isEmpty(countryCode)) {
            return defaultProvider.apply(param);
        }
        switch (countryCode) {
            case AppUtils.MerchantCountryCode.COUNTRY_CODE_BR:
                return brProvider.apply(param);
            case AppUtils.MerchantCountryCode.COUNTRY_CODE_JP:
                return jpProvider.apply(param);
            // MX and every unrecognised code share defaultProvider.
            case AppUtils.MerchantCountryCode.COUNTRY_CODE_MX: // fall through
            default:
                return defaultProvider.apply(param);
        }
    }
}
