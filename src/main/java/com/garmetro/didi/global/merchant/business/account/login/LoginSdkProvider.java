/*
 * Serves the login SDK its configuration as an SPI @Service: params and config are both built by
 * the LoginManager singleton with the application context. No third-party login client ids are
 * supplied, so that getter returns null.
 */
package com.garmetro.didi.global.merchant.business.account.login;

import com.didi.foundation.sdk.login.LoginConfig;
import com.didi.foundation.sdk.login.LoginConfigProvider;
import com.didi.foundation.sdk.login.LoginParams;
import com.didi.foundation.sdk.login.ThirdLoginClientIds;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didichuxing.foundation.spi.annotation.Service;

@Service
public class LoginSdkProvider implements LoginConfigProvider {

    @Override
    public LoginParams getLoginParams() {
        return LoginManager.getInstance().buildLoginParams(AppContextHolder.getAppContext());
    }

    @Override
    public LoginConfig getLoginConfig() {
        return LoginManager.getInstance().buildLoginConfig(AppContextHolder.getAppContext());
    }

    @Override
    public ThirdLoginClientIds getThirdLoginClientIds() {
        return null;
    }
}
