package com.didi.unifylogin.api;

/**
 * The sign-in SDK's own {@link LoginListenerService} (stand-in, see LoginFacade).
 */
public class LoginListenerServiceImpl implements LoginListenerService {
}
