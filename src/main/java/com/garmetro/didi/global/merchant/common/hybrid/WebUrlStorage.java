/*
 * Keeps a persisted list of url strings under the single key "storage.web.html.urls", which all
 * three methods read or write through MerchantStorageManager.
 */
package com.garmetro.didi.global.merchant.common.hybrid;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.garmetro.didi.global.merchant.common.storage.MerchantStorageManager;

import java.util.ArrayList;
import java.util.List;

public class WebUrlStorage {

    @NonNull
    public List<String> getUrls() {
        List<String> data = MerchantStorageManager.getInstance().getList("storage.web.html.urls", new TypeToken<List<String>>() {
        }.getType());
        // Missing stored data yields a new empty list, so callers never receive null.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void clearUrls() {
        MerchantStorageManager.getInstance().clear("storage.web.html.urls");
    }

    public void addUrl(String url) {
        // Rewrites the whole list on each add, with no duplicate check, so adding the same url
        // twice stores it twice.
        List<String> urls = getUrls();
        urls.add(url);
        MerchantStorageManager.getInstance().putList("storage.web.html.urls", urls);
    }
}
