/*
 * Persists one named store through the SDK BaseStorage and keeps an in-memory copy of each value
 * written through this instance. Writes go to the cache first and then to the SDK. Reads return
 * the cached value when its type matches and otherwise ask the SDK. Objects and lists become JSON
 * strings stored through putString, so they are cached as strings and parsed again on every read.
 * Each method catches and logs failures, and reads then fall back to false, 0, an empty string or
 * null.
 */
package com.garmetro.didi.global.merchant.common.storage;

import androidx.annotation.Nullable;

import com.didi.foundation.sdk.storage.BaseStorage;
import com.didi.soda.nova.util.json.JsonUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class NamedStorage implements KeyValueStorage {

    // sdk实现
    private BaseStorage sdkStorage;

    private StorageLogger logger;

    // 名称
    private String name;

    // 缓存中心
    private Map<String, Object> cache;

    public NamedStorage(String name) {
        logger = StorageLogger.create();
        cache = new ConcurrentHashMap<>();
        this.name = name;
        // This anonymous subclass empties both setData overloads; this class writes only through
        // setBoolean, setLong and setString.
        sdkStorage = new BaseStorage(this.name, String.class, true) {
            @Override
            public void setData(String key, Object object) {
            }

            @Override
            public void setData(Object object) {
            }
        };
    }

    @Override
    public void putBoolean(String key, boolean value) {
        try {
            logger.logInfo("setBoolean key: " + key + ", value: " + value);
            // The value is cached before the SDK write, so if the SDK throws, the value can still
            // be read from this instance.
            cache.put(key, value);
            sdkStorage.setBoolean(key, value);
        } catch (Throwable e){
            logger.logError("setBoolean e: " + e.getMessage());
        }
    }

    @Override
    public void putLong(String key, long value) {
        try {
            logger.logInfo("setLong key: " + key + ", value: " + value);
            cache.put(key, value);
            sdkStorage.setLong(key, value);
        } catch (Throwable e) {
            logger.logError("setLong e: " + e.getMessage());
        }
    }

    @Override
    public void putString(String key, String value) {
        try {
            logger.logInfo("setString key: " + key + ", value: " + value);
            cache.put(key, value);
            sdkStorage.setString(key, value);
        } catch (Throwable e) {
            logger.logError("setString e: " + e.getMessage());
        }
    }

    @Override
    public <T> void putObject(String key, T data) {
        try {
            // Serialised with JsonUtils and saved as a String, which getData and getList later
            // parse.
            String str = JsonUtils.toJson(data);
            putString(key, str);
        } catch (Throwable e) {
            logger.logError("setData e: " + e.getMessage());
        }
    }

    @Override
    public <T> void putList(String key, List<T> list) {
        try {
            String str = JsonUtils.toJson(list);
            putString(key, str);
        } catch (Throwable e) {
            logger.logError("setList e: " + e.getMessage());
        }
    }

    @Override
    public boolean getBoolean(String key){
        try {
            logger.logInfo("getBoolean key: " + key);
            Object cacheObj = cache.get(key);
            // The type check sends a key holding another type, such as a JSON string, to the SDK
            // read instead of failing the cast.
            if(cacheObj != null && cacheObj instanceof Boolean){
                return (boolean)cacheObj;
            }
            return sdkStorage.getBoolean(key);
        } catch (Throwable e){
            logger.logError("getBoolean e: " + e.getMessage());
            return false;
        }
    }

    @Override
    public long getLong(String key) {
        try {
            logger.logInfo("getLong key: " + key);
            Object cacheObj = cache.get(key);
            if(cacheObj != null && cacheObj instanceof Long){
                return (long)cacheObj;
            }
            return sdkStorage.getLong(key);
        } catch (Throwable e) {
            logger.logError("getLong e: " + e.getMessage());
            return 0;
        }
    }

    @Override
    public String getString(String key) {
        try {
            logger.logInfo("getString key: " + key);
            Object cacheObj = cache.get(key);
            if(cacheObj != null && cacheObj instanceof String){
                return (String) cacheObj;
            }
            return sdkStorage.getString(key);
        } catch (Throwable e) {
            logger.logError("getString e: " + e.getMessage());
            return "";
        }
    }

    @Nullable
    @Override
    public <T> T getData(String key, Class<T> clazz) {
        try {
            // Reads through getString, so a cached JSON string is used when present, and a parse
            // failure returns null.
            String str = getString(key);
            return JsonUtils.fromJson(str, clazz);
        } catch (Throwable e) {
            logger.logError("getData e: " + e.getMessage());
            return null;
        }
    }

    @Nullable
    @Override
    public <T> List<T> getList(String key, Type type) {
        try {
            String str = getString(key);
            return JsonUtils.fromJson(str, type);
        } catch (Throwable e) {
            logger.logError("getList e: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void clear() {
        try {
            logger.logInfo("clear name: " + name);
            // Both layers are cleared so that a later read cannot return a cached value the SDK no
            // longer holds.
            cache.clear();
            sdkStorage.clear();
        } catch (Throwable e) {
            logger.logError("clear e: " + e.getMessage());
        }
    }

}
