/*
 * Stand-in for the IM SDK: chat images through Glide (registered through SPI; the stand-in chat shows none).
 */
package com.didi.beatles.im.glide3;

import com.didi.beatles.im.utils.imageloader.IBtsImageLoader;

public class BtsImageLoaderGlideModule implements IBtsImageLoader {
}
