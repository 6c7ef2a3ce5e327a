/*
 * A single switch: isEnabled tells whether the optional SDK features run.
 */
package com.didi.foundation.sdk.flags;

/**
 * The app's switch for the SDK's optional features, supplied through the SPI registry.
 */
public interface FlagsService {

    boolean isEnabled();
}
