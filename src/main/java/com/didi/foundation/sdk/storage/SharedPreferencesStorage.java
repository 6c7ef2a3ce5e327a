package com.didi.foundation.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.didi.foundation.sdk.application.FoundationApplicationListener;

/**
 * A storage over one SharedPreferences file. A parcelable is kept as Base64 of its JSON, with its
 * class name beside it so that it can be read back without being told the type.
 */
class SharedPreferencesStorage<T extends Parcelable> implements IStorage<T> {

    static final String DEFAULT_KEY = "storage.data";
    private static final String CLASS_SUFFIX = ".class";

    private final String fileName;
    private final Context context;

    SharedPreferencesStorage(String fileName) {
        this(fileName, null);
    }

    SharedPreferencesStorage(String fileName, Context context) {
        this.fileName = fileName;
        this.context = context;
    }

    /** Opened on each use: storages are often built before the Application exists. */
    SharedPreferences prefs() {
        Context c = context != null ? context : FoundationApplicationListener.getApplication();
        return c.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    @Override
    public T getData() {
        return getData(DEFAULT_KEY);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getData(String key) {
        String className = prefs().getString(key + CLASS_SUFFIX, null);
        if (className == null) {
            return null;
        }
        try {
            return read(key, (Class<T>) Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("stored type gone: " + className, e);
        }
    }

    T read(String key, Class<T> type) {
        String encoded = prefs().getString(key, null);
        return encoded == null ? null : StorageUtil.fromJson(StorageUtil.decodeBase64(encoded), type);
    }

    @Override
    public void setData(T data) {
        setParcelable(data);
    }

    @Override
    public void setData(String key, T data) {
        setParcelableForKey(key, data);
    }

    public void setParcelable(T data) {
        setParcelableForKey(DEFAULT_KEY, data);
    }

    /** Null removes what the key holds. */
    public void setParcelableForKey(String key, T data) {
        if (data == null) {
            remove(key);
            return;
        }
        prefs().edit()
                .putString(key, StorageUtil.encodeBase64(StorageUtil.toJson(data)))
                .putString(key + CLASS_SUFFIX, data.getClass().getName())
                .apply();
    }

    @Override
    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    @Override
    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    @Override
    public void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    @Override
    public float getFloat(String key) {
        return prefs().getFloat(key, 0f);
    }

    @Override
    public void setFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    @Override
    public long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    @Override
    public void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    @Override
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    @Override
    public void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    @Override
    public boolean has(String key) {
        return prefs().contains(key);
    }

    @Override
    public void remove(String key) {
        prefs().edit().remove(key).remove(key + CLASS_SUFFIX).apply();
    }

    @Override
    public void clear() {
        prefs().edit().clear().apply();
    }

    @Override
    public IEditor edit() {
        final SharedPreferences.Editor editor = prefs().edit();
        return new IEditor() {
            @Override
            public IEditor putString(String key, String value) {
                editor.putString(key, value);
                return this;
            }

            @Override
            public IEditor putBoolean(String key, boolean value) {
                editor.putBoolean(key, value);
                return this;
            }

            @Override
            public IEditor putInt(String key, int value) {
                editor.putInt(key, value);
                return this;
            }

            @Override
            public IEditor putLong(String key, long value) {
                editor.putLong(key, value);
                return this;
            }

            @Override
            public IEditor remove(String key) {
                editor.remove(key);
                return this;
            }

            @Override
            public void apply() {
                editor.apply();
            }
        };
    }
}
