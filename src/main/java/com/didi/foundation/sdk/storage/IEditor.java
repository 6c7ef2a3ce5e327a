package com.didi.foundation.sdk.storage;

/**
 * Several changes to a storage, written together by {@link #apply()}.
 */
public interface IEditor {

    IEditor putString(String key, String value);

    IEditor putBoolean(String key, boolean value);

    IEditor putInt(String key, int value);

    IEditor putLong(String key, long value);

    IEditor remove(String key);

    void apply();
}
