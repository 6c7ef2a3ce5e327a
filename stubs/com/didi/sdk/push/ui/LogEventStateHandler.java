/*
 * Stand-in for the push SDK: its log-event listener for the connection state (see
 * LogEventListener).
 */
package com.didi.sdk.push.ui;

import com.didi.sdk.push.log.LogEventListener;

public class LogEventStateHandler implements LogEventListener {
}
