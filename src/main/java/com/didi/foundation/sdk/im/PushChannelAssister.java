/*
 * Funnels incoming push payloads from two sources, the push service provider and the live
 * connection service, into one IM notify listener, each tagged with an integer push type.
 * createPushChannel registers one anonymous listener with each source and shares the given notify
 * listener with both. Each listener drops empty payloads and does nothing when that notify
 * listener is null.
 */
package com.didi.foundation.sdk.im;

import android.text.TextUtils;

import com.didi.beatles.im.access.IMAssister;
import com.didi.beatles.im.access.core.IMNotifyLister;
import com.didi.foundation.sdk.liveconnection.LiveConnectionService;
import com.didi.foundation.sdk.liveconnection.LiveMessage;
import com.didi.foundation.sdk.liveconnection.MessageListener;
import com.didi.foundation.sdk.push.PushService;
import com.didi.foundation.sdk.push.PushServiceProvider;
import com.didi.sdk.logging.Logger;

public class PushChannelAssister implements IMAssister {
    private Logger logger = ImLogger.logger;
    @Override
    public void createPushChannel(final IMNotifyLister imNotifyLister) {
        final PushServiceProvider pushServiceProvider = PushService.getInstance();
        pushServiceProvider.addListener(new com.didi.foundation.sdk.push.PushListener() {
            @Override
            public void onMessageReceived(String str) {
                logger.info("PushServiceProvider onMessageReceived: " + str);
                // TextUtils.isEmpty treats null as empty, so both null and "" payloads are
                // dropped.
                if (!TextUtils.isEmpty(str) && imNotifyLister != null) {
                    imNotifyLister.onPushArrive(str, getPushType());
                }
            }

            // Maps the provider's push channel to the IM push type code
            private int getPushType() {
                // The provider's type is read again on every message rather than cached. For
                // example, provider type 2 gives 102, and any other value, such as 0 or 5, falls
                // to 0.
                int pushType = pushServiceProvider.getPushType();
                switch (pushType) {
                    case 1:
                        return 103;
                    case 2:
                        return 102;
                    case 3:
                        return 104;
                    default:
                        return 0;
                }
            }
        });
        LiveConnectionService.getInstance().addMessageListener(new MessageListener() {

            @Override
            public void onReceive(LiveMessage msg) {
                // The byte-array constructor decodes with the platform default charset.
                String s = new String(msg.getData());
                logger.info("LiveConnectionServiceProvider onReceive: " + s);
                if (!TextUtils.isEmpty(s) && imNotifyLister != null) {
                    // Live connection messages are always tagged 104, the same code given to
                    // provider type 3.
                    imNotifyLister.onPushArrive(s, 104);
                }
            }

            @Override
            public int getPushKey() {
                // The message key this listener handles, as MessageListener describes it.
                return 4096;
            }
        });
    }
}
