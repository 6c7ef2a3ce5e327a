/*
 * Implements the LocaleData provider interface with one dynamic value and four constant strings.
 * getSupportedLocales returns a new one-element list holding the API host currently reported by
 * EnvironmentRepo, while the other getters return fixed literals whatever the method name
 * suggests.
 */
package com.garmetro.didi.global.merchant.common.application;

import com.didi.foundation.sdk.service.LocaleData;
import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.ArrayList;

@ServiceProvider
public class NetworkServiceConfig implements LocaleData {

    @Override
    public ArrayList<String> getSupportedLocales() {
        // A fresh list is built on each call, so a change of environment host shows up on the next
        // call; the list never holds more than one entry.
        ArrayList<String> httpdnsHosts = new ArrayList<>();
        EnvironmentRepo environmentRepo = RepoFactory.getRepo(EnvironmentRepo.class);
        httpdnsHosts.add(environmentRepo.getApiHost());
        return httpdnsHosts;
    }

    @Override
    public String getCurrentLocaleTag() {
        return "service.example";
    }

    @Override
    public String getDefaultLanguage() {
        return "YOUR_HTTPDNS_APP_ID";
    }

    @Override
    public String getDefaultCountry() {
        return "https://httpdns.example/d?";
    }

    @Override
    public String getDefaultLocaleTag() {
        return "YOUR_APP_ID";
    }
}
