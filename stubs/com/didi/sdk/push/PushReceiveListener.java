/*
 * Stand-in for the push SDK: told of each message of the key it was registered for.
 */
package com.didi.sdk.push;

public interface PushReceiveListener<T> {

    void onReceive(T response);
}
