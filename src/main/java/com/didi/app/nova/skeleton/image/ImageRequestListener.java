/*
 * Glide's outcome, reduced to a flag for memory-cache hits and whether this is the first resource.
 */
package com.didi.app.nova.skeleton.image;

/**
 * Hears how an image load ended. Returning true means the listener showed the result itself.
 */
public interface ImageRequestListener {
    boolean onException(Exception e, boolean isFirstResource);

    boolean onResourceReady(boolean isFromMemoryCache, boolean isFirstResource);
}
