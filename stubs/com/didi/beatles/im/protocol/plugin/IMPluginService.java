/*
 * Stand-in for the IM SDK: a chat plugin (registered through SPI).
 */
package com.didi.beatles.im.protocol.plugin;

public interface IMPluginService {
}
