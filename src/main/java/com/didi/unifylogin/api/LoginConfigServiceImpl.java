package com.didi.unifylogin.api;

/**
 * The sign-in SDK's own {@link LoginConfigService} (stand-in, see LoginFacade).
 */
public class LoginConfigServiceImpl implements LoginConfigService {
}
