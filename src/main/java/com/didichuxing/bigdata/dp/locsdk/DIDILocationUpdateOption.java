/*
 * Each interval mode carries its update interval in milliseconds; the one mode defined here is
 * 60000 ms.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * How often location updates are asked for.
 */
public class DIDILocationUpdateOption {

    public enum IntervalMode {
        /** One update a minute at most. */
        MORE_BATTERY_SAVE(60_000L);

        public final long intervalMillis;

        IntervalMode(long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }
    }
}
