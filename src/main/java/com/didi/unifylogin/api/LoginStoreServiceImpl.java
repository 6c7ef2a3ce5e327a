package com.didi.unifylogin.api;

/**
 * The sign-in SDK's own {@link LoginStoreService} (stand-in, see LoginFacade).
 */
public class LoginStoreServiceImpl implements LoginStoreService {
}
