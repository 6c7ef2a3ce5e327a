/*
 * Stand-in for the push SDK's third-party (FCM) channel, which is not rebuilt: receivers are
 * kept, and no third-party message ever arrives.
 */
package com.didi.sdk.push.common;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ThirdPartyMsgManager {

    private static final ThirdPartyMsgManager INSTANCE = new ThirdPartyMsgManager();

    private final CopyOnWriteArrayList<IThirdPartyMsgReceiver> receivers = new CopyOnWriteArrayList<>();

    private ThirdPartyMsgManager() {
    }

    public static ThirdPartyMsgManager getInstance() {
        return INSTANCE;
    }

    public void addMsgReceiver(IThirdPartyMsgReceiver receiver) {
        receivers.addIfAbsent(receiver);
    }
}
