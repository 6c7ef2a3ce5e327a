/*
 * Package-private static factory. Both createStorage overloads return a new ParcelableStorage for
 * the given name and type, with or without a Context. A static flag records whether optimized
 * storage was requested.
 */
package com.didi.foundation.sdk.storage;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Creates a Storage for a given type and file name.
 */
@SuppressWarnings("unused")
final class StorageFactory {
    /**
     * point out we will use optimizedSharedPreferencesStorage or not
     */
    private static boolean optimizedOn;

    static boolean isOptimizedOn() {
        return optimizedOn;
    }

    static void setOptimizedOn(boolean on) {
        // Logged before the assignment, so the message shows both the old and the new value.
        StorageUtil.getLogger().debug("Storage", "setOptimizedOn current:" + optimizedOn + " target:" + on);
        optimizedOn = on;
    }

    static @NonNull
    <T extends Parcelable> IStorage<T> createStorage(String name, Class<T> tClass) {
        return new ParcelableStorage<>(name, tClass);
    }

    static @NonNull
    <T extends Parcelable> IStorage<T> createStorage(String name, Context context, Class<T> tClass) {
        return new ParcelableStorage<>(name, context, tClass);
    }
}
