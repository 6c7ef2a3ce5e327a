/*
 * Holds user and device metadata that Gson serializes under snake_case keys. Defaults are set at
 * construction, so dt is the creation time in whole seconds and stays fixed however late the
 * instance is serialized.
 */
package com.didi.map.sdk.track;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class MapInfo {

    @SerializedName("map_id")
    public String mapId;
    @SerializedName("app_name")
    public String appName;
    @SerializedName("user_id")
    public String userId = "";//User identification
    @SerializedName("app_version")
    public String appVersion = "";//Apps version
    @SerializedName("country_code")
    public String countryCode = "";//Country code
    @SerializedName("phone_num")
    public String phoneNum = "";//user phone number
    @SerializedName("os")
    public String os = "1";//Operation system
    @SerializedName("dt")
    public String dt = String.valueOf(System.currentTimeMillis() / 1000L);//Time stamp in seconds
    
    @NonNull
    @Override
    public String toString() {
        // A short log line with only dt, mapId, os and appName; mapId and appName have no defaults
        // and print "null" until set.
        return String.format("map_info|dt:%s, mapId:%s, os:%s, appName:%s", dt, mapId, os, appName);
    }
}
