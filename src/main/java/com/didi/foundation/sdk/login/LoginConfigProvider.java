package com.didi.foundation.sdk.login;

/**
 * The app's sign-in params and screen config, supplied through the SPI registry.
 */
public interface LoginConfigProvider {

    LoginParams getLoginParams();

    LoginConfig getLoginConfig();

    ThirdLoginClientIds getThirdLoginClientIds();
}
