/*
 * Holds one shared logger tagged IM for this package's classes.
 */
package com.didi.foundation.sdk.im;

import com.didi.foundation.sdk.log.LoggerFactory;
import com.didi.sdk.logging.Logger;

/**
 * The logger of the IM glue.
 */
final class ImLogger {

    /**
     * Created when the class loads, which also applies the LogService switches.
     */
    static final Logger logger = LoggerFactory.getLogger("IM");

    private ImLogger() {
    }
}
