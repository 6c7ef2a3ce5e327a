/*
 * Holds one volatile flag, so a value set on any thread is seen by the SDK's other threads.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * Process-wide settings of the location SDK.
 */
final class GlobalConfig {

    /** When set, every valid system network fix is taken, unfiltered. */
    static volatile boolean skipNlpFilter = false;

    private GlobalConfig() {
    }
}
