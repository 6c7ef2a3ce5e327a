/*
 * Stand-in for the IM SDK: the SDK's own view helpers (registered through SPI).
 */
package com.didi.beatles.im.utils;

import com.didi.beatles.im.utils.view.IMCmViewUtil;

public class IMViewUtilImpl implements IMCmViewUtil {
}
