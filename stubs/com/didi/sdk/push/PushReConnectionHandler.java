/*
 * Stand-in for the push SDK: when the connection drops, opens it again after a short delay, as the
 * SDK reconnects by itself (a refusal is the app's to answer, see LiveConnectionListener).
 */
package com.didi.sdk.push;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PushReConnectionHandler implements PushConnectionListener {

    private static final long DELAY_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onConnection(int code, int subCode) {
        if (code == PushClient.CODE_DISCONNECTED) {
            Log.i("PushClient", "push connection dropped, reconnecting");
            handler.postDelayed(() -> PushClient.getClient().reconnect(), DELAY_MS);
        }
    }
}
