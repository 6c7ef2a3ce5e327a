/*
 * Turns the country lists held by the CountryManager singleton into a JSON string for a Flutter
 * method-channel reply. toJsonArray maps each CountryRule to its JSON object.
 * CountriesResultListener waits for the server callback, then reads the full list, the common list
 * and the common-country text from CountryManager rather than from the response it is handed. It
 * joins them into one object sent through result.success. A JSON failure is answered with a
 * network-error FlutterResult instead.
 */
package com.didi.unifylogin.flutter;

import android.text.TextUtils;

import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;
import com.didi.unifylogin.country.CountryManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryListConverter {

    /**
     * Returns null for a null list or when any rule fails to serialise, never a partial array. An
     * empty list gives an empty array.
     */
    final JSONArray toJsonArray(List<CountryListResponse.CountryRule> list) {
        if (list == null) {
            return null;
        }
        JSONArray ret = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                CountryListResponse.CountryRule cr = list.get(i);
                ret.put(cr.getJSONObj());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return ret;
    }

    static class CountriesResultListener implements CountryManager.CountriesChangeListener {

        final CountryListConverter converter;
        final MethodChannel.Result result;

        CountriesResultListener(CountryListConverter converter, MethodChannel.Result result) {
            this.converter = converter;
            this.result = result;
        }

        @Override
        public void onChange(List<CountryListResponse.CountryRule> countries) {
        }

        @Override
        public void onServerResponse(final CountryListResponse response) {
            try {
                JSONObject ret = new JSONObject();
                JSONArray countryList = this.converter.toJsonArray(CountryManager.getInstance().getCountryList());
                // A null array leaves the key out entirely, so Flutter must treat each key as
                // optional.
                if (countryList != null) {
                    ret.put("country_list", countryList);
                }
                JSONArray commonCountryList = this.converter.toJsonArray(CountryManager.getInstance().getCommonCountryList());
                if (commonCountryList != null) {
                    ret.put("common_country_list", commonCountryList);
                }

                String text = CountryManager.getInstance().getCommonCountryText();
                // Empty or null text is skipped the same way as a missing list.
                if (!TextUtils.isEmpty(text)) {
                    ret.put("common_country_text", text);
                }
                this.result.success(ret.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                this.result.success(FlutterResult.ofNetworkError());
            }
        }
    }
}
