/*
 * Single static helper over TimeZone.getDefault.
 */
package com.didi.localization;

import java.util.TimeZone;

/**
 * The device's time zone, as pages on the web want it.
 */
public final class TimeZoneHelper {

    private TimeZoneHelper() {
    }

    /** Minutes east of UTC now, daylight saving included (Mexico City: -360). */
    public static int getTimezoneOffset() {
        // getOffset is in milliseconds; dividing by 60000 turns 19,800,000 (UTC+5:30) into 330.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }
}
