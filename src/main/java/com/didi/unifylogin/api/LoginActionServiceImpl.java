package com.didi.unifylogin.api;

/**
 * The sign-in SDK's own {@link LoginActionService} (stand-in, see LoginFacade).
 */
public class LoginActionServiceImpl implements LoginActionService {
}
