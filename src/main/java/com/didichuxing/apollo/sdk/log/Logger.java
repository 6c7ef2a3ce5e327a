/*
 * A one-method interface for anything that takes the library's log lines.
 */
package com.didichuxing.apollo.sdk.log;

/**
 * A sink for the remote-toggle library's log lines.
 */
public interface Logger {

    void log(String message);
}
