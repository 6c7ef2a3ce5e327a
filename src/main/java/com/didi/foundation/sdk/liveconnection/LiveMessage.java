/*
 * Immutable holder of a message type and payload. getData returns the array itself, so a reader
 * that changes it changes what every other reader sees.
 */
package com.didi.foundation.sdk.liveconnection;

/**
 * A message from the long connection: its type (the push key its listeners register for) and its
 * payload.
 */
public class LiveMessage {

    private final int type;
    private final byte[] data;

    public LiveMessage(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
