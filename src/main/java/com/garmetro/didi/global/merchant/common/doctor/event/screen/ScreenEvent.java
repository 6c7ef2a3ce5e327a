/*
 * Times how long the screen stays off, using one static start time shared by all instances.
 */
package com.garmetro.didi.global.merchant.common.doctor.event.screen;

import android.content.Context;

import com.garmetro.didi.global.merchant.common.doctor.event.DoctorEvent;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

/** The screen went on or off; when it comes on again, how long it stayed off is tracked. */
public final class ScreenEvent implements DoctorEvent {

    /**
     * 0 means no off period is pending.
     */
    private static long offSince;
    private final boolean light;
    private final long time = System.currentTimeMillis();

    private ScreenEvent(boolean light) {
        this.light = light;
    }

    public static ScreenEvent createLight() {
        return new ScreenEvent(true);
    }

    public static ScreenEvent createOff() {
        return new ScreenEvent(false);
    }

    @Override
    public void diagnose(Context context) {
        if (!light) {
            // Every off event overwrites the start: off at 1000, off at 2000, on at 5000 tracks
            // 2000 to 5000.
            offSince = time;
        } else if (offSince > 0) {
            MerchantTrackHelper.trackKeepAliveScreenOff(offSince, time);
            offSince = 0;
        }
    }

    @Override
    public String toString() {
        return "ScreenEvent " + (light ? "on" : "off");
    }
}
