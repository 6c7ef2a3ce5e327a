/*
 * Carries the fields of the hint header, which Gson serializes under the JSON names lang,
 * app_timeout_ms, Cityid and utc_offset.
 */
package com.didi.global.merchant.foundation.ability.net.header;

import com.google.gson.annotations.SerializedName;

public class HeaderParams {
    @SerializedName("lang")
    private String language;
    /**
     * The sum of the client's connect and read timeouts, as set by HintHeaderProvider.
     */
    @SerializedName("app_timeout_ms")
    private long appTimeoutMs;
    @SerializedName("Cityid")
    private long cityId;
    @SerializedName("utc_offset")
    private String utcOffset;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAppTimeoutMs(long appTimeoutMs) {
        this.appTimeoutMs = appTimeoutMs;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setUtcOffset(String utcOffset) {
        this.utcOffset = utcOffset;
    }
}
