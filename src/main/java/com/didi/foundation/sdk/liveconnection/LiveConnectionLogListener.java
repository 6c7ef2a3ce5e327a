package com.didi.foundation.sdk.liveconnection;

import com.didi.sdk.push.log.LogEventListener;

/**
 * The long connection's listener of the push SDK's log events, listed in the SPI registry.
 */
public class LiveConnectionLogListener implements LogEventListener {
}
