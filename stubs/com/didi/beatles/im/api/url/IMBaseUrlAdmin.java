/*
 * Stand-in for the IM SDK: where its servers are (registered through SPI; the stand-in calls no server).
 */
package com.didi.beatles.im.api.url;

public interface IMBaseUrlAdmin {
}
