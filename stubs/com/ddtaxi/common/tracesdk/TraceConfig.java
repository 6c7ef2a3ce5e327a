/*
 * Stand-in for the trace SDK's settings (the trace SDK is not part of this build): with no trace
 * SDK, tracing is off.
 */
package com.ddtaxi.common.tracesdk;

public final class TraceConfig {

    private static final TraceConfig INSTANCE = new TraceConfig();

    private TraceConfig() {
    }

    public static TraceConfig getInstance() {
        return INSTANCE;
    }

    public boolean isTraceEnabled() {
        return false;
    }
}
