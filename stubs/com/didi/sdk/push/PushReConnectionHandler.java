/*
 * Stand-in for the push SDK: notes in the log when the connection drops (the app reconnects it,
 * see LiveConnectionListener).
 */
package com.didi.sdk.push;

import android.util.Log;

public class PushReConnectionHandler implements PushConnectionListener {

    @Override
    public void onConnection(int code, int subCode) {
        if (code == PushClient.CODE_DISCONNECTED) {
            Log.i("PushClient", "push connection dropped");
        }
    }
}
