/*
 * Estimates server time from local state. HTTP round-trip latencies fill a 100-slot ring, and
 * syncTo stores a server timestamp plus half the average latency. currentSeconds advances that
 * stored value by the local time elapsed since the sync. Until the offset is non-zero, it returns
 * device time.
 */
package com.didi.global.merchant.foundation.ability.net;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.TimeUnit;

public class ServerClock {

    @VisibleForTesting
    static final long[] samples = new long[100];
    @VisibleForTesting
    static int sampleIndex = 0;

    static long offsetSeconds = 0;
    static long lastSyncMillis = System.currentTimeMillis();

    @VisibleForTesting
    static void recordSample(long latency) {
        // sampleIndex keeps growing while the modulo wraps the writes, so the 101st sample
        // overwrites slot 0.
        samples[sampleIndex++ % samples.length] = latency;
    }

    @VisibleForTesting
    static long averageLatency() {
        // The count is capped at 100. With a full ring summing to 30000, the average is 300 and
        // the shift halves it to 150 ms one-way.
        int size = Math.min(sampleIndex + 1, samples.length);
        long sum = 0;
        for (int i = 0; i < size; i++) {
            sum += samples[i];
        }
        // need divide by 2 to get oneWayLatency
        return (sum / size) >> 1;
    }

    protected static void syncTo(long serverSeconds) {
        // The conversion to seconds truncates, so 150 ms adds 0; the latency changes the offset
        // only once it reaches 1000 ms.
        offsetSeconds = serverSeconds + TimeUnit.MILLISECONDS.toSeconds(averageLatency());
        lastSyncMillis = System.currentTimeMillis();
    }

    public static long currentSeconds() {
        // An offset of 0 means no sync has happened, or the server sent 0, so the device clock is
        // used.
        if (offsetSeconds == 0) {
            return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        }

        // After syncing to 1000, a reading taken 5500 ms later gives 1000 + 5 = 1005.
        return offsetSeconds + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastSyncMillis);
    }
}
