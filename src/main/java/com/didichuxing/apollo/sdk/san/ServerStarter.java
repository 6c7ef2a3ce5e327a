package com.didichuxing.apollo.sdk.san;

import android.content.Context;

import com.didichuxing.apollo.sdk.log.Logger;
import com.didichuxing.apollo.sdk.log.LogUtils;

public class ServerStarter {
    private static Server server;
    private static Logger logger;

    static void startServer(final Wireless wifi, final Context context) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                // Older platforms wait before registering the service
                if (android.os.Build.VERSION.SDK_INT < 21) {
                    Thread.sleep(10000);
                }
                final String broadcastAddress = wifi.getBroadcastAddress();
                server = new Server(context, broadcastAddress);
                server.register();
            }
        } catch (Exception e) {
            LogUtils.log(e.toString());
        }
    }
}
