/*
 * Compares the requested byte count with the data partition's usable space, so a request of zero
 * or less always passes.
 */
package com.didichuxing.upgrade.util;

import android.os.Environment;

public final class StorageUtil {
    private StorageUtil() {
    }

    /** True when the data partition, where packages are downloaded, has this many bytes free. */
    public static boolean hasEnoughSpace(long bytes) {
        return Environment.getDataDirectory().getUsableSpace() >= bytes;
    }
}
