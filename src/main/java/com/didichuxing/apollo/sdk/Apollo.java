/*
 * Serves toggles from a JSON asset that is loaded lazily into a static map. Each lookup calls
 * ensureLoaded, which reads the asset the first time an app context is available. refresh reads
 * the asset again, after logging any request params the registered handler adds, and setToggle
 * overwrites a single entry; both then call every listener. Toggle reads allow and params from an
 * entry and falls back to a default, and Experiment converts a param to the type of the default
 * the caller passes.
 */
package com.didichuxing.apollo.sdk;

import android.content.Context;
import android.util.Log;

import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didichuxing.apollo.sdk.config.ApolloConfig;
import com.didichuxing.apollo.sdk.net.RequestParams;
import com.didichuxing.apollo.sdk.net.RequestParamsHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the remote toggle service: it answers from the settings file that ships with the
 * app ({@value #SETTINGS}), one entry per toggle: {@code {"name": {"allow": true, "params": {...}}}}.
 * No request goes out; the request parameters the app adds are only logged. A toggle set through
 * {@link #setToggle} (tests) holds until the next {@link #refresh()}.
 */
public final class Apollo {

    static final String SETTINGS = "apollo/toggles.json";
    private static final String TAG = "Apollo";

    /**
     * Maps each toggle name to its raw JSON entry; it is concurrent because lookups may run while
     * load is replacing the contents.
     */
    private static final Map<String, JsonObject> TOGGLES = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lets notifyListeners iterate while listeners add or remove themselves.
     */
    private static final CopyOnWriteArrayList<OnToggleStateChangeListener> LISTENERS =
            new CopyOnWriteArrayList<>();
    /**
     * Set only after a full, successful parse; while it is false, every lookup tries the load
     * again.
     */
    private static volatile boolean loaded;
    private static volatile RequestParamsHandler requestParamsHandler;

    private Apollo() {
    }

    /** The toggle of that name; an {@link EmptyToggle} when the settings do not hold it. */
    public static IToggle getToggle(String name) {
        JsonObject entry = entry(name);
        // With a default of false, an entry that has no allow key reads as off.
        return entry == null ? new EmptyToggle() : new Toggle(entry, false);
    }

    /** The toggle of that name; when the settings do not hold it, on or off as defaultValue. */
    public static IToggle getToggle(String name, boolean defaultValue) {
        JsonObject entry = entry(name);
        // A name that is absent gets an empty entry, so allow() returns defaultValue and the
        // experiment has no params.
        return entry == null ? new Toggle(new JsonObject(), defaultValue) : new Toggle(entry, defaultValue);
    }

    /** The feature of that id: on when its toggle allows it. */
    public static Feature getFeature(String id) {
        return new Feature(getToggle(id));
    }

    /** Takes the service settings; no request goes out, so they are only logged. */
    public static void putConfig(ApolloConfig config) {
        Log.d(TAG, "config " + config);
    }

    public static void setRequestParamsHandler(RequestParamsHandler handler) {
        requestParamsHandler = handler;
    }

    /** Reads the settings file again and tells the listeners. */
    public static void refresh() {
        Context context = AppContextHolder.getAppContext();
        // Without an app context, nothing is loaded and the listeners are not told.
        if (context == null) {
            return;
        }
        // Read once into a local so that a concurrent setRequestParamsHandler cannot null it
        // between the check and the use.
        RequestParamsHandler handler = requestParamsHandler;
        if (handler != null) {
            RequestParams params = new RequestParams();
            handler.handleRequestParams(params);
            Log.d(TAG, "request params " + params);
        }
        load(context);
        // Listeners are told whether or not the read succeeded.
        notifyListeners();
    }

    /** Sets a toggle as the settings file would (allow, and its params as a JSON object or null). */
    public static void setToggle(String name, boolean allow, JsonObject params) {
        // Loading first stops a later lazy load from wiping out this entry; a later refresh still
        // replaces it.
        ensureLoaded();
        JsonObject entry = new JsonObject();
        entry.addProperty("allow", allow);
        // Without params the entry has no params key, so its experiment returns every default.
        if (params != null) {
            entry.add("params", params);
        }
        TOGGLES.put(name, entry);
        notifyListeners();
    }

    public static void addToggleStateChangeListener(OnToggleStateChangeListener listener) {
        // addIfAbsent keeps a listener from being called twice for one change.
        LISTENERS.addIfAbsent(listener);
    }

    public static void removeToggleStateChangeListener(OnToggleStateChangeListener listener) {
        LISTENERS.remove(listener);
    }

    private static JsonObject entry(String name) {
        ensureLoaded();
        return TOGGLES.get(name);
    }

    private static void ensureLoaded() {
        if (!loaded) {
            Context context = AppContextHolder.getAppContext();
            if (context != null) {
                load(context);
            }
        }
    }

    /**
     * Synchronized so that a lazy load and a refresh cannot interleave their clear and put calls;
     * readers outside the lock may briefly see a partly filled map.
     */
    private static synchronized void load(Context context) {
        try (Reader in = new InputStreamReader(context.getAssets().open(SETTINGS), StandardCharsets.UTF_8)) {
            JsonObject all = JsonParser.parseReader(in).getAsJsonObject();
            // Clearing before refilling drops toggles that were removed from the file, as well as
            // any set through setToggle.
            TOGGLES.clear();
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                // Each value must be a JSON object; any other value throws, the rest of the file
                // is skipped and loaded stays false.
                TOGGLES.put(e.getKey(), e.getValue().getAsJsonObject());
            }
            loaded = true;
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + SETTINGS, e);
        }
    }

    /**
     * Listeners run synchronously on the caller's thread.
     */
    private static void notifyListeners() {
        for (OnToggleStateChangeListener listener : LISTENERS) {
            listener.onStateChanged();
        }
    }

    static final class Toggle implements IToggle {
        private final JsonObject entry;
        private final boolean defaultValue;

        Toggle(JsonObject entry, boolean defaultValue) {
            this.entry = entry;
            this.defaultValue = defaultValue;
        }

        @Override
        public boolean allow() {
            // For example, {"allow": true} gives true whatever the default is, and {} gives
            // defaultValue.
            return entry.has("allow") ? entry.get("allow").getAsBoolean() : defaultValue;
        }

        @Override
        public IExperiment getExperiment() {
            return new Experiment(entry.has("params") ? entry.getAsJsonObject("params") : null);
        }
    }

    static final class Experiment implements IExperiment {
        private final JsonObject params;

        Experiment(JsonObject params) {
            this.params = params;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            // Missing params, a missing key and an explicit JSON null all give defaultValue.
            if (params == null || !params.has(key) || params.get(key).isJsonNull()) {
                return defaultValue;
            }
            JsonElement value = params.get(key);
            try {
                // The runtime type of the default picks the conversion: with a default of 5 and a
                // value of "12" the result is Integer 12, while a value of "x" throws
                // NumberFormatException, which the catch turns into 5.
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(value.getAsInt());
                } else if (defaultValue instanceof Long) {
                    return (T) Long.valueOf(value.getAsLong());
                } else if (defaultValue instanceof Double) {
                    return (T) Double.valueOf(value.getAsDouble());
                } else if (defaultValue instanceof Boolean) {
                    return (T) Boolean.valueOf(value.getAsBoolean());
                } else if (defaultValue instanceof String) {
                    // With a String default, a nested object or array comes back as its JSON text,
                    // such as {"a":1}.
                    return (T) (value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            } catch (RuntimeException e) {
                // Conversion errors return the default instead of throwing.
                return defaultValue;
            }
            // Default types not listed above, and a null default, always get the default back.
            return defaultValue;
        }
    }
}
