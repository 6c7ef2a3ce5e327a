/*
 * A process-wide holder for the last CountryListResponse given to update. Each update swaps in the
 * whole object, and the three getters read their field from that one object.
 */
package com.didi.unifylogin.country;

import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;

import java.util.List;

/**
 * Keeps the last country list the sign-in service sent.
 */
public final class CountryManager {

    /**
     * Told when the country list changes and when the service has answered.
     */
    public interface CountriesChangeListener {
        void onChange(List<CountryListResponse.CountryRule> countries);

        void onServerResponse(CountryListResponse response);
    }

    private static final CountryManager INSTANCE = new CountryManager();

    /**
     * volatile so that a response set on one thread is seen by readers on others; it is only ever
     * replaced whole.
     */
    private volatile CountryListResponse response;

    private CountryManager() {
    }

    public static CountryManager getInstance() {
        return INSTANCE;
    }

    public void update(CountryListResponse response) {
        this.response = response;
    }

    /**
     * Null until the service has answered.
     */
    public List<CountryListResponse.CountryRule> getCountryList() {
        // Read into a local once so a concurrent update cannot swap the response between the null
        // check and the field read.
        CountryListResponse current = response;
        return current == null ? null : current.countries;
    }

    /**
     * Like getCountryList, this is null until update runs, and null again after update(null). The
     * same holds for getCommonCountryText.
     */
    public List<CountryListResponse.CountryRule> getCommonCountryList() {
        CountryListResponse current = response;
        return current == null ? null : current.commonCountries;
    }

    public String getCommonCountryText() {
        CountryListResponse current = response;
        return current == null ? null : current.commonCountryText;
    }
}
