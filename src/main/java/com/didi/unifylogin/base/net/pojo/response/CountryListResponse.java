/*
 * Plain public lists and a title, filled by whoever parses the service's answer and kept by
 * CountryManager. Each CountryRule serialises itself into snake_case keys.
 */
package com.didi.unifylogin.base.net.pojo.response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The sign-in service's country list: every country a phone number may come from, the common ones
 * and the title of the common section.
 */
public class CountryListResponse {

    public List<CountryRule> countries;
    public List<CountryRule> commonCountries;
    public String commonCountryText;

    /**
     * One country: its id, name, calling code (e.g. "+52") and ISO code.
     */
    public static class CountryRule {
        public int countryId;
        public String name;
        public String callingCode;
        public String isoCode;

        /**
         * A null name or code leaves its key out, because put with a null value removes the
         * mapping. For example, only the id set gives {"country_id":0}.
         */
        public JSONObject getJSONObj() throws JSONException {
            return new JSONObject()
                    .put("country_id", countryId)
                    .put("name", name)
                    .put("calling_code", callingCode)
                    .put("iso_code", isoCode);
        }
    }
}
