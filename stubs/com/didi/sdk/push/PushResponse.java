/*
 * Stand-in for the push SDK: a message received on the long connection, its type and payload.
 */
package com.didi.sdk.push;

public class PushResponse {

    public final int msgType;
    public final byte[] data;

    public PushResponse(int msgType, byte[] data) {
        this.msgType = msgType;
        this.data = data;
    }
}
