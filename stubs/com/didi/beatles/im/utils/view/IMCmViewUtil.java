/*
 * Stand-in for the IM SDK: view helpers of the chat screens (registered through SPI).
 */
package com.didi.beatles.im.utils.view;

public interface IMCmViewUtil {
}
