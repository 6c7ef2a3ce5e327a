package com.didi.foundation.sdk.service;

/**
 * An SDK service listed in the SPI registry; the app asks nothing of it.
 */
public interface EnvService {
}
