/*
 * Stand-in for the IM SDK: the robot-reply plugin (registered through SPI; the stand-in chat has no robot).
 */
package com.didi.beatles.im.plugin.robot;

import com.didi.beatles.im.protocol.plugin.IMPluginService;

public class IMRobotPluginService implements IMPluginService {
}
