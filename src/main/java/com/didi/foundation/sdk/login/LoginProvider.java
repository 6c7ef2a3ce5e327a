package com.didi.foundation.sdk.login;

/** The app's provider of the sign-in SDK's params and config, found through the SPI registry. */
public interface LoginProvider {

    LoginParams getLoginParams();

    LoginConfig getLoginConfig();

    /** Client ids of third-party sign-in (null: none). */
    ThirdLoginClientIds getThirdLoginClientIds();
}
