/*
 * Stand-in for the IM SDK: the SDK's own host service (registered through SPI).
 */
package com.didi.beatles.im.plugin;

import com.didi.beatles.im.protocol.host.IMHostService;

public class IMHostServiceImpl implements IMHostService {
}
