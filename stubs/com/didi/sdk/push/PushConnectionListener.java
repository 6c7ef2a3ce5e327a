/*
 * Stand-in for the push SDK: told each connection state code (0: accepted, -1: dropped, others:
 * refused).
 */
package com.didi.sdk.push;

public interface PushConnectionListener {

    void onConnection(int code, int subCode);
}
