/*
 * Stand-in for the push SDK: notes in the log when the server accepts the connection.
 */
package com.didi.sdk.push;

import android.util.Log;

public class PushInitedListener implements PushConnectionListener {

    @Override
    public void onConnection(int code, int subCode) {
        if (code == 0) {
            Log.i("PushClient", "push connection accepted");
        }
    }
}
