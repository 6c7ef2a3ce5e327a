/*
 * Store that keeps nothing: writes are dropped, and reads return false, 0, an empty string or
 * null. MerchantStorageManager uses it when a NamedStorage cannot be built. These defaults match
 * NamedStorage's own error results, so callers see the same values either way.
 */
package com.garmetro.didi.global.merchant.common.storage;

import androidx.annotation.Nullable;

import java.lang.reflect.Type;
import java.util.List;

class NoOpStorage implements KeyValueStorage {

    @Override
    public void putBoolean(String key, boolean value) {
    }

    @Override
    public void putLong(String key, long value) {
    }

    @Override
    public void putString(String key, String value) {
    }

    @Override
    public <T> void putObject(String key, T data) {
    }

    @Override
    public  <T> void putList(String key, List<T> list) {
    }

    @Override
    public boolean getBoolean(String key){
        return false;
    }

    @Override
    public long getLong(String key) {
        return 0;
    }

    @Override
    public String getString(String key) {
        return "";
    }

    @Nullable
    @Override
    public <T> T getData(String key, Class<T> clazz) {
        return null;
    }

    @Nullable
    @Override
    public <T> List<T> getList(String key, Type type) {
        return null;
    }

    @Override
    public void clear() {
    }

}
