/*
 * Converts objects to and from JSON with a parser picked once when the class loads, and offers
 * Base64 helpers and a replaceable logger. It also reports storage get and set failures as Omega
 * events and errors.
 */
package com.didi.foundation.sdk.storage;

import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

final class StorageUtil {

    private static boolean jsonParserOn;
    private static Gson gson;

    /**
     * By default debug messages are discarded until setLogger installs another StorageLog.
     */
    private static StorageLog logger = new StorageLog(){
        @Override
        public void debug(String tag, String message){

        }
    };

    // Prefer the nova JSON parser when it is on the classpath, otherwise fall back to Gson.
    static {
        try {
            // Loading the class by name only checks that it is present; it is not called here.
            Class.forName("com.didi.soda.nova.util.json.JsonUtils");
            jsonParserOn = true;
        } catch (ClassNotFoundException e) {
            jsonParserOn = false;
            e.printStackTrace();
        }
        Log.d("StorageUtil", "isJsonParserOn: " + jsonParserOn);
        if (!jsonParserOn) {
            // gson stays null when the nova parser is found, so fromJson and toJson choose their
            // path by the same flag.
            gson = new Gson();
        }
    }

    static <T> T fromJson(String s, Class<T> cls) {
        if (jsonParserOn) {
            return com.didi.soda.nova.util.json.JsonUtils.fromJson(s, cls);
        }
        return gson.fromJson(s, cls);
    }

    static String toJson(Object object) {
        if (jsonParserOn) {
            return com.didi.soda.nova.util.json.JsonUtils.toJson(object);
        }
        return gson.toJson(object);
    }

    static String encodeBase64(@NonNull String origin) {
        // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks; the bytes come from
        // the platform default charset.
        return Base64.encodeToString(origin.getBytes(), 0);
    }

    static String decodeBase64(@NonNull String encoded) {
        // Decodes with the same default flag and turns the bytes back into a String with the
        // default charset.
        return new String(Base64.decode(encoded, 0));
    }

    static void setLogger(@NonNull StorageLog l) {
        logger = l;
    }

    @NonNull
    static StorageLog getLogger() {
        return logger;
    }

    static void trackGetError(String key, Throwable error) {
        // Every tracking failure is caught and printed, so reporting never throws into the storage
        // call that failed.
        try {
            Event e = OmegaSDK.newEvent("tech_soda_storage_get_data_error");
            e.putAttr("data_key", key);
            e.putAttr("error", error.toString());
            OmegaSDK.trackEvent(e);
            // Get errors send no extra info map; set errors below add the data type in one.
            OmegaSDK.trackError("Storage", "storage_error", "getData", error.toString(), null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    static void trackSetError(String key, Throwable error, String dataType) {
        try {
            Event e = OmegaSDK.newEvent("tech_soda_storage_set_data_error");
            e.putAttr("data_key", key);
            e.putAttr("error", error.toString());
            e.putAttr("data_type", dataType);
            OmegaSDK.trackEvent(e);
            Map<String, Object> info = new HashMap<>();
            info.put("data_type", dataType);
            OmegaSDK.trackError("Storage", "storage_error", "setData", error.toString(), info);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
