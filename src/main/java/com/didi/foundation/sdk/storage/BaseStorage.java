/*
 * Abstract base for keyed stores of Parcelable data. It forwards every IStorage call to one
 * backing store chosen by the constructor. Constructors without isAtomic get a ParcelableStorage
 * from StorageFactory. Constructors with isAtomic use OptimizedSharedPreferencesStorage when the
 * flag is true and SharedPreferencesStorage when it is false. When no storage name is passed, the
 * runtime subclass's class name is used, so each subclass gets its own name. Renaming or moving
 * the subclass changes which store it opens.
 */
package com.didi.foundation.sdk.storage;

import android.content.Context;
import android.os.Parcelable;

/**
 * You can use this to persist your business data.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class BaseStorage<T extends Parcelable> implements IStorage<T> {
    // Set once by whichever constructor runs; every instance method forwards to it with no checks
    // or caching of its own.
    private IStorage<T> mStorage;

    public BaseStorage(Class<T> clazz) {
        mStorage = StorageFactory.createStorage(getClass().getName(), clazz);
    }

    public BaseStorage(String storageFileName, Class<T> clazz) {
        mStorage = StorageFactory.createStorage(storageFileName, clazz);
    }

    public BaseStorage(Context context, Class<T> clazz) {
        mStorage = StorageFactory.createStorage(getClass().getName(), context, clazz);
    }

    public BaseStorage(String storageFileName, Context context, Class<T> clazz) {
        mStorage = StorageFactory.createStorage(storageFileName, context, clazz);
    }

    // Only the atomic branch receives the data type; the SharedPreferencesStorage branch is built
    // from the name alone.
    public BaseStorage(Class<T> clazz, boolean isAtomic) {
        if (isAtomic) {
            mStorage = new OptimizedSharedPreferencesStorage<>(getClass().getName(), clazz);
        } else {
            mStorage = new SharedPreferencesStorage<>(getClass().getName());
        }
    }

    public BaseStorage(String storageFileName, Class<T> clazz, boolean isAtomic) {
        if (isAtomic) {
            mStorage = new OptimizedSharedPreferencesStorage<>(storageFileName, clazz);
        } else {
            mStorage = new SharedPreferencesStorage<>(storageFileName);
        }
    }

    public BaseStorage(Context context, Class<T> clazz, boolean isAtomic) {
        if (isAtomic) {
            mStorage = new OptimizedSharedPreferencesStorage<>(getClass().getName(), context, clazz);
        } else {
            mStorage = new SharedPreferencesStorage<>(getClass().getName(), context);
        }
    }

    public BaseStorage(String storageFileName, Context context, Class<T> clazz, boolean isAtomic) {
        if (isAtomic) {
            mStorage = new OptimizedSharedPreferencesStorage<>(storageFileName, context, clazz);
        } else {
            mStorage = new SharedPreferencesStorage<>(storageFileName, context);
        }
    }

    @Override
    public T getData() {
        return mStorage.getData();
    }

    @Override
    public T getData(String key) {
        return mStorage.getData(key);
    }

    @Override
    public void setData(T data) {
        mStorage.setData(data);
    }

    @Override
    public void setData(String key, T data) {
        mStorage.setData(key, data);
    }

    @Override
    public boolean getBoolean(String key) {
        return mStorage.getBoolean(key);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        mStorage.setBoolean(key, value);
    }

    @Override
    public int getInt(String key) {
        return mStorage.getInt(key);
    }

    @Override
    public void setInt(String key, int value) {
        mStorage.setInt(key, value);
    }

    @Override
    public float getFloat(String key) {
        return mStorage.getFloat(key);
    }

    @Override
    public void setFloat(String key, float value) {
        mStorage.setFloat(key, value);
    }

    @Override
    public long getLong(String key) {
        return mStorage.getLong(key);
    }

    @Override
    public void setLong(String key, long value) {
        mStorage.setLong(key, value);
    }

    @Override
    public String getString(String key) {
        return mStorage.getString(key);
    }

    @Override
    public void setString(String key, String value) {
        mStorage.setString(key, value);
    }

    @Override
    public boolean has(String key) {
        return mStorage.has(key);
    }

    @Override
    public void remove(String key) {
        mStorage.remove(key);
    }

    @Override
    public void clear() {
        mStorage.clear();
    }

    @Override
    public IEditor edit() {
        return mStorage.edit();
    }

    /**
     * set the storage optimized or not
     */
    public static void setOptimizedOn(boolean on) {
        StorageFactory.setOptimizedOn(on);
    }

    /**
     * Set a logger
     *
     * @param iLog used to log debug messages
     */
    public static void setILog(StorageLog iLog) {
        StorageUtil.setLogger(iLog);
    }
}
