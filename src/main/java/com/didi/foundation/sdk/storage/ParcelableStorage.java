/*
 * Stores Parcelable values in two backends opened on the same file name, an optimized one and a
 * plain SharedPreferences one. Parcelable writes go to both, plain first. Parcelable reads and
 * every primitive, string, has, remove, clear and edit call go only to the backend that
 * selectStorage picks from StorageSwitch at the moment of the call. Parcelable get and set catch
 * failures, print them and report them through StorageUtil. A failed read returns null.
 */
package com.didi.foundation.sdk.storage;

import android.content.Context;
import android.os.Parcelable;

import com.didi.foundation.sdk.swarm.StorageSwitch;

class ParcelableStorage<T extends Parcelable> implements IStorage {

    /**
     * Used for every routed call while StorageSwitch.isOptimizedOn returns true; otherwise
     * plainStorage serves them.
     */
    private OptimizedSharedPreferencesStorage<T> optimizedStorage;
    private SharedPreferencesStorage<T> plainStorage;

    @Override
    public Object getData() {
        return getParcelable();
    }

    @Override
    public Object getData(String key) {
        return getParcelableForKey(key);
    }

    @Override
    public void setData(Object data) {
        // T erases to Parcelable, so a non-Parcelable argument throws ClassCastException here,
        // outside the try in setParcelable.
        setParcelable((T) data);
    }

    @Override
    public void setData(String key, Object data) {
        setParcelableForKey(key, (T) data);
    }

    /**
     * Both backends get the same fileName, so either one can be selected for the same logical
     * store.
     */
    ParcelableStorage(String fileName, Class<T> c) {
        optimizedStorage = new OptimizedSharedPreferencesStorage<>(fileName, c);
        plainStorage = new SharedPreferencesStorage<>(fileName);
    }

    ParcelableStorage(String fileName, Context context, Class<T> c) {
        optimizedStorage = new OptimizedSharedPreferencesStorage<>(fileName, context, c);
        plainStorage = new SharedPreferencesStorage<>(fileName, context);
    }

    public T getParcelable() {
        T result = null;
        try {
            // Catching Throwable means even an Error from the backend ends as a null result with a
            // tracked error, using an empty key.
            result = selectStorage().getData();
        } catch (Throwable e) {
            e.printStackTrace();
            StorageUtil.trackGetError("", e);
        }
        return result;
    }

    public T getParcelableForKey(String key) {
        T result = null;
        try {
            result = selectStorage().getData(key);
        } catch (Exception e) {
            e.printStackTrace();
            StorageUtil.trackGetError(key, e);
        }
        return result;
    }

    public void setParcelable(T data) {
        try {
            // Both backends are written whatever the switch says, so reads still find the value if
            // the switch changes; if the plain write throws, the optimized write is skipped.
            plainStorage.setParcelable(data);
            optimizedStorage.setData(data);
        } catch (Throwable e) {
            e.printStackTrace();
            // The reported data type is the runtime class name, or "null" when no value was given.
            StorageUtil.trackSetError("", e, data != null ? data.getClass().toString() : "null");
        }
    }

    public void setParcelableForKey(String key, T data) {
        try {
            plainStorage.setParcelableForKey(key, data);
            optimizedStorage.setData(key, data);
        } catch (Throwable e) {
            e.printStackTrace();
            StorageUtil.trackSetError(key, e, data != null ? data.getClass().toString() : "null");
        }
    }

    @Override
    public boolean getBoolean(String key) {
        // Primitive and string calls reach only the selected backend, and their exceptions are not
        // caught or tracked.
        return selectStorage().getBoolean(key);
    }

    @Override
    public void setBoolean(String key, boolean val) {
        selectStorage().setBoolean(key, val);
    }

    @Override
    public int getInt(String key) {
        return selectStorage().getInt(key);
    }

    @Override
    public void setInt(String key, int val) {
        selectStorage().setInt(key, val);
    }

    @Override
    public float getFloat(String key) {
        return selectStorage().getFloat(key);
    }

    @Override
    public void setFloat(String key, float val) {
        selectStorage().setFloat(key, val);
    }

    @Override
    public long getLong(String key) {
        return selectStorage().getLong(key);
    }

    @Override
    public void setLong(String key, long val) {
        selectStorage().setLong(key, val);
    }

    @Override
    public String getString(String key) {
        return selectStorage().getString(key);
    }

    @Override
    public void setString(String key, String val) {
        selectStorage().setString(key, val);
    }

    @Override
    public boolean has(String key) {
        return selectStorage().has(key);
    }

    @Override
    public void remove(String key) {
        selectStorage().remove(key);
    }

    @Override
    public void clear() {
        selectStorage().clear();
    }

    @Override
    public IEditor edit() {
        return selectStorage().edit();
    }

    private IStorage<T> selectStorage() {
        // Read on every call, so successive calls can reach different backends if the switch
        // changes.
        return StorageSwitch.isOptimizedOn() ? optimizedStorage : plainStorage;
    }
}
