/*
 * Stand-in for the IM SDK: how chat images load (registered through SPI).
 */
package com.didi.beatles.im.utils.imageloader;

public interface IBtsImageLoader {
}
