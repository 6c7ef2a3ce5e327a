/*
 * Stand-in for the push SDK: its own log-event listener (see LogEventListener).
 */
package com.didi.sdk.push;

import com.didi.sdk.push.log.LogEventListener;

public class LogEventHandler implements LogEventListener {
}
