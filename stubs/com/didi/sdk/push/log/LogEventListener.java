/*
 * Stand-in for the push SDK: a listener of its log events, listed in the SPI registry (the
 * stand-in client raises none).
 */
package com.didi.sdk.push.log;

public interface LogEventListener {
}
