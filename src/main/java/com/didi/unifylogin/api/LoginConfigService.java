package com.didi.unifylogin.api;

/**
 * A sign-in SDK service listed in the SPI registry (stand-in, see LoginFacade; the app asks
 * nothing of it).
 */
public interface LoginConfigService {
}
