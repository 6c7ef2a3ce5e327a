/*
 * Stand-in for the IM SDK: the street-picker plugin (registered through SPI; the stand-in chat has no picker).
 */
package com.didi.beatles.im.plugin.street;

import com.didi.beatles.im.protocol.plugin.IMPluginService;

public class IMGetStreetPluginService implements IMPluginService {
}
