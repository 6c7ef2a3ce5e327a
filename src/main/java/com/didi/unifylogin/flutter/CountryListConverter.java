package com.didi.unifylogin.flutter;

import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CountryListConverter {

    /**
     * Returns null for a null list or if any rule fails to serialize, and an empty array for an
     * empty list.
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

}
