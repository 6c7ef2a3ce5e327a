/*
 * Carries only a message; Projection catches it and returns null instead of passing it on to its
 * callers.
 */
package com.didi.common.map.model.throwable;

/**
 * Thrown by a map element when the vendor map behind it offers no such call (or is gone). It is
 * unchecked: Marker calls some element methods without a try block.
 */
public class MapNotExistApiException extends RuntimeException {

    public MapNotExistApiException(String message) {
        super(message);
    }
}
