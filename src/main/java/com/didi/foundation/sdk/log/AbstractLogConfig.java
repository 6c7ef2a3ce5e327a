package com.didi.foundation.sdk.log;

/**
 * Base of an app's logging configuration, registered as the {@link LogService}.
 */
public abstract class AbstractLogConfig implements LogService {
}
