/*
 * Receiver for storage debug messages, given a tag and the text.
 */
package com.didi.foundation.sdk.storage;

public interface StorageLog {

    void debug(String TAG, String message);

}
