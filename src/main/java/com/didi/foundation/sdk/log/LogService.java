package com.didi.foundation.sdk.log;

/**
 * The logging switches an app supplies through the SPI registry; LoggerFactory reads them.
 */
public interface LogService {

    /** Whether logs are kept (written beyond the console). */
    boolean isLogEnabled();

    /** Whether logs go to the console (logcat). */
    boolean isConsoleLogEnabled();
}
