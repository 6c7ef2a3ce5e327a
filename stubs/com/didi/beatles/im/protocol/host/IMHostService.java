/*
 * Stand-in for the IM SDK: what the host app offers the SDK (registered through SPI).
 */
package com.didi.beatles.im.protocol.host;

public interface IMHostService {
}
