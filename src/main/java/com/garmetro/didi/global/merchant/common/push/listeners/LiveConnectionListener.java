/*
 * Watches live-connection state changes. Return codes -21, -17 and 130 are treated as auth
 * failures that trigger the callback, and 0 resets the failure count. After every change, the
 * actual connection state is read from LiveConnectionService. A drop from connected to
 * disconnected is tracked as a business error, and each change goes to DoctorManager as a
 * PushEvent.
 */
package com.garmetro.didi.global.merchant.common.push.listeners;

import com.didi.foundation.sdk.liveconnection.LiveConnectionService;
import com.didi.foundation.sdk.liveconnection.StateListener;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.garmetro.didi.global.merchant.common.doctor.DoctorManager;
import com.garmetro.didi.global.merchant.common.doctor.event.push.PushEvent;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

/**
 * live connection 回调
 */
public class LiveConnectionListener implements StateListener {

    /**
     * Counts auth-failure callbacks since the last accepted connection: onAuthFailed fires at most
     * five times in a row.
     */
    private int retryCount = 0;
    /**
     * 上次回调时是否已连接
     */
    private boolean wasConnected;

    private Logger log = Logger.getLogger("LiveConnectionListenerTAG");

    /**
     * Public and may be null. With a null callback, auth failures are only logged and retryCount
     * does not advance.
     */
    public Callback authCallback;

    public interface Callback {
        void onAuthFailed();
    }

    public LiveConnectionListener(Callback callback) {
        this.authCallback = callback;
    }

    @Override
    public void onStateChanged(int returnCode, int subReturnCode) {
        log.info("returnCode => " + returnCode + " ,subCode => " + subReturnCode);
        switch (returnCode) {
            case -21:
            case -17:
                //fallthrough
            case 130:
                log.info("auth failed");
                if (authCallback != null && retryCount < 5) {
                    log.info("retry");
                    authCallback.onAuthFailed();
                    retryCount++;
                }
                break;
            case 0:
                log.info("ok");
                retryCount = 0;
                break;
            default:
                break;
        }

        // The state is read from the service, not derived from returnCode, so any code can count
        // as a drop.
        boolean connected = LiveConnectionService.getInstance().isConnected();
        log.info("connected " + connected);

        //要是链接失败，埋点上报
        if (wasConnected != connected && !connected) {
            // Fires only on a true-to-false change. For example, the sequence connected,
            // disconnected, disconnected tracks once. Because wasConnected starts false, a first
            // callback while disconnected tracks nothing.
            MerchantTrackHelper.trackBizError("live-connection", "live_connection_failed",
                    String.valueOf(returnCode), "");
        }

        // Updated after the check so the next callback compares against this one.
        wasConnected = connected;

        DoctorManager.diagnose(new PushEvent(returnCode, subReturnCode));
    }
}
