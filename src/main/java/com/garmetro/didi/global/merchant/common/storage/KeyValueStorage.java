/*
 * Per-key typed storage contract implemented by NamedStorage and NoOpStorage: values are put and
 * read back by key, objects by Class and lists by reflective Type, and clear empties the whole
 * store.
 */
package com.garmetro.didi.global.merchant.common.storage;

import java.lang.reflect.Type;
import java.util.List;

interface KeyValueStorage {

    void putBoolean(String key, boolean value);

    void putLong(String key, long value);

    void putString(String key, String value);

    <T> void putObject(String key, T data);

    <T> void putList(String key, List<T> list);

    boolean getBoolean(String key);

    long getLong(String key);

    String getString(String key);

    <T> T getData(String key, Class<T> clazz);

    <T> List<T> getList(String key, Type type);

    void clear();

}
