/*
 * Times long-connection outages across events through one static start time. Connection state is
 * read live at diagnosis, and the return codes only appear in the log text.
 */
package com.garmetro.didi.global.merchant.common.doctor.event.push;

import android.content.Context;

import com.didi.foundation.sdk.liveconnection.LiveConnectionService;
import com.garmetro.didi.global.merchant.common.doctor.event.DoctorEvent;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

/**
 * The long connection's state changed (its return codes); when it is up again after being down,
 * how long it was down is tracked.
 */
public class PushEvent implements DoctorEvent {

    /**
     * Shared by all instances; 0 means no outage is being timed.
     */
    private static long disconnectedSince;
    private final int returnCode;
    private final int subReturnCode;
    /**
     * Uses the creation time, not the diagnosis time, for both the start and the end of an outage.
     */
    private final long time = System.currentTimeMillis();

    public PushEvent(int returnCode, int subReturnCode) {
        this.returnCode = returnCode;
        this.subReturnCode = subReturnCode;
    }

    @Override
    public void diagnose(Context context) {
        if (!LiveConnectionService.getInstance().isConnected()) {
            // Only the first down event starts the timer: down at 1000 and again at 3000, then up
            // at 5000, tracks 1000 to 5000.
            if (disconnectedSince == 0) {
                disconnectedSince = time;
            }
        } else if (disconnectedSince > 0) {
            // An up event with no timed outage is ignored; after tracking, the timer resets.
            MerchantTrackHelper.trackSocketDisconnected(disconnectedSince, time);
            disconnectedSince = 0;
        }
    }

    @Override
    public String toString() {
        return "PushEvent " + returnCode + "/" + subReturnCode;
    }
}
