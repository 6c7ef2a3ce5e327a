/*
 * A plain data holder filled from the page's JSON by from(). Every field is assigned there, so the
 * strings are never null (optString falls back to ""), and the list and map are empty rather than
 * absent.
 */
package com.didi.soda.web.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * What a page asks to share, and through which platform.
 */
public class ShareInfo {

    public String platform;
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public List<String> recipients;
    public String smsMessage;
    public String customName;
    public Map<String, String> extra;

    /** Reads the page's share object; absent fields stay empty. */
    public static ShareInfo from(JSONObject json) {
        ShareInfo info = new ShareInfo();
        info.platform = json.optString("platform");
        info.title = json.optString("title");
        info.content = json.optString("content");
        info.url = json.optString("url");
        info.imageUrl = json.optString("imageUrl");
        info.smsMessage = json.optString("smsMessage");
        info.customName = json.optString("customName");
        info.recipients = new ArrayList<>();
        JSONArray recipients = json.optJSONArray("recipients");
        // A missing or non-array "recipients" leaves the list empty; each element is read with
        // optString, so a number becomes its text.
        for (int i = 0; recipients != null && i < recipients.length(); i++) {
            info.recipients.add(recipients.optString(i));
        }
        info.extra = new HashMap<>();
        JSONObject extra = json.optJSONObject("extra");
        if (extra != null) {
            // Values under "extra" are flattened to strings, so a nested object becomes its JSON
            // text.
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                info.extra.put(key, extra.optString(key));
            }
        }
        return info;
    }

    @Override
    public String toString() {
        // Prints only platform, title and url; content, recipients and extra stay out of log lines
        // such as WebPage.showSystemEntrance's.
        return "ShareInfo{platform=" + platform + ", title=" + title + ", url=" + url + "}";
    }
}
