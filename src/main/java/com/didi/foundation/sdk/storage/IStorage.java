package com.didi.foundation.sdk.storage;

/**
 * Key/value storage of one file: a parcelable (under a key or the default one) and plain values.
 */
public interface IStorage<T> {

    T getData();

    T getData(String key);

    void setData(T data);

    void setData(String key, T data);

    boolean getBoolean(String key);

    void setBoolean(String key, boolean value);

    int getInt(String key);

    void setInt(String key, int value);

    float getFloat(String key);

    void setFloat(String key, float value);

    long getLong(String key);

    void setLong(String key, long value);

    String getString(String key);

    void setString(String key, String value);

    boolean has(String key);

    void remove(String key);

    void clear();

    IEditor edit();
}
