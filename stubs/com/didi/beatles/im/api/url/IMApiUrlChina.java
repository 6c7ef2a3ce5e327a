/*
 * Stand-in for the IM SDK: one region's servers (registered through SPI; the stand-in calls no server).
 */
package com.didi.beatles.im.api.url;

public class IMApiUrlChina implements IMBaseUrlAdmin {
}
