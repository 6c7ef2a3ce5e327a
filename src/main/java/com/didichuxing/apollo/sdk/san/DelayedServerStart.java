package com.didichuxing.apollo.sdk.san;

import android.content.Context;

final class DelayedServerStart implements Runnable {

    final Wireless wifi;
    final Context context;

    DelayedServerStart(Wireless wireless, Context context) {
        this.wifi = wireless;
        this.context = context;
    }

    public void run() {
        try {
            Thread.sleep(10000);
            ServerStarter.startServer(wifi, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
