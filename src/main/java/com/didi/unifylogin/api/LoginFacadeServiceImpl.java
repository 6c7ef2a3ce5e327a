package com.didi.unifylogin.api;

/**
 * The sign-in SDK's own {@link LoginFacadeService} (stand-in, see LoginFacade).
 */
public class LoginFacadeServiceImpl implements LoginFacadeService {
}
