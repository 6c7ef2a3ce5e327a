package com.didi.foundation.sdk.storage;

import android.content.Context;
import android.os.Parcelable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A storage that knows its type and keeps what it has read or written in memory, so a read
 * decodes a value once. It keeps its own file beside the plain one.
 */
class OptimizedSharedPreferencesStorage<T extends Parcelable> extends SharedPreferencesStorage<T> {

    private final Class<T> type;
    private final Map<String, T> cache = new ConcurrentHashMap<>();

    OptimizedSharedPreferencesStorage(String fileName, Class<T> type) {
        this(fileName, null, type);
    }

    OptimizedSharedPreferencesStorage(String fileName, Context context, Class<T> type) {
        super(fileName + ".optimized", context);
        this.type = type;
    }

    @Override
    public T getData(String key) {
        T data = cache.get(key);
        if (data == null) {
            data = read(key, type);
            if (data != null) {
                cache.put(key, data);
            }
        }
        return data;
    }

    @Override
    public void setParcelableForKey(String key, T data) {
        super.setParcelableForKey(key, data);
        if (data != null) {
            cache.put(key, data);
        }
    }

    @Override
    public void remove(String key) {
        cache.remove(key);
        super.remove(key);
    }

    @Override
    public void clear() {
        cache.clear();
        super.clear();
    }
}
