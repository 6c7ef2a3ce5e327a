/*
 * Registered as a service provider of BaseConfigApi. It reports itself disabled, returns "DEFAULT"
 * for both region and country code, and takes its language value from the merchant repository.
 */
package com.garmetro.didi.global.merchant.common.config;

import com.didi.global.merchant.foundation.interconfig.BaseConfigApi;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;

@ServiceProvider
public class DefaultMerchantConfig implements BaseConfigApi {

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getLanguage() {
        // Returns the stored country code as the language value.
        return RepoFactory.getRepo(MerchantRepo.class).getCountryCode();
    }

    @Override
    public String getRegion() {
        return "DEFAULT";
    }

    @Override
    public String getCountryCode() {
        return "DEFAULT";
    }
}
