package com.didi.foundation.sdk.login;

/**
 * A sign-in handler listed in the SPI registry; LoginService itself opens the sign-in SDK's
 * screen, so nothing asks it.
 */
public interface LoginHandler {
}
